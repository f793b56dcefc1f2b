/*
 * Geometry with a type string and coordinates nested three lists deep, innermost holding Double
 * values.
 */
package com.cytaza.rtknet2.data.storage.models

import com.fasterxml.jackson.annotation.JsonProperty

data class Geom (
    @JsonProperty("type") val type: String,
    @JsonProperty("coordinates") val coordinates: List<List<List<Double>>>
)
