/*
 * JSON record of an alert for a named base: a dateTill string, an optional message and an optional
 * hideIfOnline flag.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class BaseAlertStorage(
    @JsonProperty("baseName")
    val baseName: String,
    @JsonProperty("dateTill")
    val dateTill: String,
    @JsonProperty("message")
    val message: String?,
    @JsonProperty("hideIfOnline")
    val hideIfOnline: Boolean?
)
