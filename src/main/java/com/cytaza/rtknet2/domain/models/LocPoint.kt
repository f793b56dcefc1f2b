/*
 * Holds one point's latitude, longitude and heights together with local X, Y, Z values, two use
 * flags and a description.
 */
package com.cytaza.rtknet2.domain.models

data class LocPoint(
    val id: String,
    val lat: Double,
    val lon: Double,
    val ellipsoidElv: Double,
    val geoidSeparation: Double,
    val localX: Double,
    val localY: Double,
    val localZ: Double,
    val hrms: Double,
    val vrms: Double,
    val useHorizontal: Boolean,
    val useVertical: Boolean,
    val description: String
)
