/*
 * Wraps the ParameterValues array of an EPSG projection as a non-null list.
 */
package app.geodata

import com.fasterxml.jackson.annotation.JsonProperty

data class EPSGProjectionStorage (
	@JsonProperty ("ParameterValues") val parameterValues: List<CoordOperationParamValueStorage>
)
