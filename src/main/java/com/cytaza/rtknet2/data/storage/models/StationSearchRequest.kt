/*
 * Combines a Filter with a list of field-name strings; only the fieldsInclude getter carries the
 * fields_include JSON name.
 */
package com.cytaza.rtknet2.data.storage.models

import com.fasterxml.jackson.annotation.JsonProperty

data class StationSearchRequest (
    @JsonProperty("filter") val filter: Filter,
    @get:JsonProperty("fields_include") val fieldsInclude: List<String>
)
