/*
 * Named map point with latitude, longitude and a MapIcon, mapped by Jackson; notes defaults to
 * null and dateAdded to 0 when the constructor call omits them.
 */
package com.cytaza.rtknet2.data.storage.models

import app.geodata.MapIcon
import com.fasterxml.jackson.annotation.JsonProperty

data class UserPointDataStorage(
    @JsonProperty("name") val name: String,
    @JsonProperty("lat") val lat: Double,
    @JsonProperty("long") val long: Double,
    @JsonProperty("icon") val icon: MapIcon,
    @JsonProperty("notes") val notes: String? = null,
    @JsonProperty("dateAdded") val dateAdded: Long = 0
)
