package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only paramValueFileRef is nullable; the other keys must be present to deserialize.
 */
data class CoordOperationParamValueStorage(
    @JsonProperty("Name")
    val name: String,
    @JsonProperty("Code")
    val code: Int,
    @JsonProperty("ParamValueFileRef")
    val paramValueFileRef: String?,
    @JsonProperty("ParameterCode")
    val parameterCode: Int,
    @JsonProperty("ParameterValue")
    val parameterValue: Int
)
