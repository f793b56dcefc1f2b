package com.cytaza.rtknet2.domain.models

/**
 * One parameter of a coordinate conversion as the EPSG service gives it.
 */
data class CoordOperationParamValue(
    val name: String,
    val code: Int,
    val paramValueFileRef: String?,
    val parameterCode: Int,
    val parameterValue: Double
)
