/*
 * Parameter value record read from capitalized JSON keys; only paramValueFileRef may be null.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class CoordOperationParamValueStorage(
    @JsonProperty("Name")
    @JvmField val name: String,
    @JsonProperty("Code")
    @JvmField val code: Int,
    @JsonProperty("ParamValueFileRef")
    @JvmField val paramValueFileRef: String?,
    @JsonProperty("ParameterCode")
    @JvmField val parameterCode: Int,
    @JsonProperty("ParameterValue")
    @JvmField val parameterValue: Double
)
