/*
 * Holds seven datum shift values; mode defaults to 2 when not given.
 */
package com.cytaza.rtknet2.domain.models

data class ToWgs84(
    val mode: Int = 2,
    val deltaX: Double,
    val deltaY: Double,
    val deltaZ: Double,
    val rotationAlpha: Double,
    val rotationBeta: Double,
    val rotationGamma: Double,
    val scalePpm: Double,
)
