/*
 * Holds one news post read by Jackson, mapping JSON keys such as title, content and featured_media
 * onto renamed properties.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class NewsDataStorage(
    @JsonProperty("id") val id: Int,
    @JsonProperty("date") val dateNews: String,
    @JsonProperty("title") val titleNews: TitleData,
    @JsonProperty("content") val contentNews: ContentNewsData,
    @JsonProperty("featured_media") val featuredMediaNews: Int,
)
