/*
 * Describes a map projection bound from XML element names, with each coordinate, offset and scale
 * kept as a string and only projectType as an Int.
 */
package com.cytaza.rtknet2.domain.models

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * Seven fields default to "0.0" when the constructor call omits them: alpha, cuttingRadius,
 * gridAngle, lat1, lat2, lon1 and lon2. The other seven have no default and must always be
 * supplied: falseEast, falseNorth, k0, lat0, lon0, projectHeight and projectType.
 */
data class Projection(
    @get:JacksonXmlProperty(localName = "alpha")
    val alpha: String = "0.0",
    @get:JacksonXmlProperty(localName = "cuttingRadius")
    val cuttingRadius: String = "0.0",
    @get:JacksonXmlProperty(localName = "falseEast")
    val falseEast: String,
    @get:JacksonXmlProperty(localName = "falseNorth")
    val falseNorth: String,
    @get:JacksonXmlProperty(localName = "gridAngle")
    val gridAngle: String = "0.0",
    @get:JacksonXmlProperty(localName = "k0")
    val k0: String,
    @get:JacksonXmlProperty(localName = "lat0")
    val lat0: String,
    @get:JacksonXmlProperty(localName = "lat1")
    val lat1: String = "0.0",
    @get:JacksonXmlProperty(localName = "lat2")
    val lat2: String = "0.0",
    @get:JacksonXmlProperty(localName = "lon0")
    val lon0: String,
    @get:JacksonXmlProperty(localName = "lon1")
    val lon1: String = "0.0",
    @get:JacksonXmlProperty(localName = "lon2")
    val lon2: String = "0.0",
    @get:JacksonXmlProperty(localName = "projectHeight")
    val projectHeight: String,
    @get:JacksonXmlProperty(localName = "projectType")
    val projectType: Int
)
