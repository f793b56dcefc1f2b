/*
 * Describes one satellite as an immutable, serializable value: identifiers, launch date, current
 * latitude, longitude and altitude, and its constellation category.
 */
package com.cytaza.rtknet2.domain.models

import java.io.Serializable

data class Satellite(
    val satelliteId: Int,
    val satelliteName: String,
    val internationalDesignator: String,
    val launchDate: String,
    val latitude: Double,
    val longitude: Double,
    val altitude: Double,
    val category: SatelliteCategory
) : Serializable
