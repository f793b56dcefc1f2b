package com.cytaza.rtknet2.domain.models

/**
 * Holds a news body that has already been rendered to HTML.
 */
data class ContentNews(val renderedContent: String)
