/*
 * Immutable record of one point: an id, x/y/z and lat/lon/elevation coordinates, hrms and vrms
 * values, two use flags and a description.
 */
package com.cytaza.rtknet2.domain.models

data class CotPoint (
    val id: String,
    val x: Double,
    val y: Double,
    val z: Double,
    val lat: Double,
    val lon: Double,
    val elevation: Double,
    val hrms: Double,
    val vrms: Double,
    val useHorizontal: Boolean,
    val useVertical: Boolean,
    val description: String
)
