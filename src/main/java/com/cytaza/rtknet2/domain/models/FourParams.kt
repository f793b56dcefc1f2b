/*
 * Groups the northing and easting translations, a rotation and a scale as doubles.
 */
package com.cytaza.rtknet2.domain.models

data class FourParams(
    val translateNorthing: Double,
    val translateEasting: Double,
    val rotation: Double,
    val scale: Double,
)
