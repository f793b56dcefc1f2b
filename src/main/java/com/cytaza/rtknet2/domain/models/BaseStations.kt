package com.cytaza.rtknet2.domain.models

import org.osmdroid.util.GeoPoint
import java.io.Serializable

/**
 * A base station of the network as the screens show it. Serializable because the station
 * details dialog receives it in its arguments; distanceBS is filled in from the user's location.
 */
data class BaseStations(
    val coordinatesBS: GeoPoint,
    val lastOnlineBS: Long?,
    val nameBS: String,
    val placeBS: String?,
    val addressBS: String?,
    val statusBS: Boolean,
    val portBS: List<Int>?,
    val idBS: Long,
    var distanceBS: Double?,
    val favouriteBS: Boolean
) : Serializable
