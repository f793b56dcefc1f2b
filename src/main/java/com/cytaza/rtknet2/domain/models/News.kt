/*
 * News entry holding a date string, title, content and a featured media number.
 */
package com.cytaza.rtknet2.domain.models

data class News (
    val dateNews: String,
    val titleNews: Title,
    val contentNews: ContentNews,
    val featuredMediaNews: Int
)
