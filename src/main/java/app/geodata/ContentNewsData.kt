/*
 * Holds the JSON rendered key as a non-null renderedContent string.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class ContentNewsData(
    @JsonProperty("rendered")
    val renderedContent: String
)
