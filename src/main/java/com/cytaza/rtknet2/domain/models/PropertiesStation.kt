/*
 * Holds one station's descriptive attributes, references to related records and coordinates as a
 * serializable value object, with every field optional.
 */
package com.cytaza.rtknet2.domain.models

import java.io.Serializable

/**
 * Every parameter defaults to null, so callers name only the fields they have; epsgs is typed
 * Any?, so readers must check its runtime type before use.
 */
data class PropertiesStation(
    val regionsRef: List<Int>? = null,
    val heightSystemsRef: List<Int>? = null,
    val districtsRef: List<Int>? = null,
    val epsgsRef: List<Int>? = null,
    val isFFPDLocation: Boolean? = null,
    val isSelfCreate: Boolean? = null,
    val mainGeographyFeature: String? = null,
    val index: String? = null,
    val mark: String? = null,
    val classRef: Int? = null,
    val signType: String? = null,
    val gngStationStatusRef: Int? = null,
    val centerType: String? = null,
    val epsgs: Any? = null,
    val surveyYear: Int? = null,
    val levelingType: String? = null,
    val name: String? = null,
    val description: String? = null,
    val ordx: Double? = null,
    val ordy: Double? = null,
    val region: String? = null
): Serializable
