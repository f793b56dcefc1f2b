/*
 * Holds the list of strings read from a JSON "admins" array.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class AdminsStorage(
    @JsonProperty("admins") val admins: List<String>
)
