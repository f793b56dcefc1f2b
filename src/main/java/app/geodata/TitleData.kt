/*
 * Reads the "rendered" string of a JSON title object into renderedTitle.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class TitleData(
    @JsonProperty("rendered") val renderedTitle: String
)
