/*
 * Holds integer subtype_ref values and geometries; only the subtypeRef getter carries the
 * subtype_ref JSON name.
 */
package com.cytaza.rtknet2.data.storage.models

import com.fasterxml.jackson.annotation.JsonProperty

data class Filter (
    @get:JsonProperty("subtype_ref") val subtypeRef: List<Int>,
    @JsonProperty("geoms") val geoms: List<Geom>
)
