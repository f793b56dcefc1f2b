/*
 * Jackson-mapped pair of an integer id and a name string.
 */
package com.cytaza.rtknet2.data.storage.models

import com.fasterxml.jackson.annotation.JsonProperty

data class EPSGRussianStorage (
    @JsonProperty("id") val id: Int,
    @JsonProperty("name") val name: String
)
