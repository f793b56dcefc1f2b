/*
 * Named map point with an optional description, osmdroid GeoPoint coordinates and an icon.
 */
package com.cytaza.rtknet2.domain.models

import org.osmdroid.util.GeoPoint as Coordinates

data class UserPoint(
    val name: String,
    val description: String? = null,
    val coordinates: Coordinates,
    val icon: PointIcon
)
