/*
 * A station record pairing geometry with properties; only id is mutable, starting at 0.
 */
package com.cytaza.rtknet2.domain.models

import java.io.Serializable

data class GGS(
    var id: Int = 0,
    val type : String? = null,
    val bbox : List<Double>? = null,
    val geometry: GeometryStation,
    val properties: PropertiesStation
) : Serializable
