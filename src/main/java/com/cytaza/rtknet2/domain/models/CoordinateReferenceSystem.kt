/*
 * Holds one coordinate reference system as a data class mapped to XML by Jackson, grouping
 * ellipsoid, projection, geoid, plane grid and transformation parameter objects with descriptive
 * strings. Each nested object is written as a child element under its annotated name. Only code,
 * country, datumName and geodeticName have defaults (code is "0", the others empty), so every
 * other field must be passed on construction. Only code and name are var and can be changed later.
 */
package com.cytaza.rtknet2.domain.models

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement

@JacksonXmlRootElement(localName = "CoordinateReferenceSystem__1__0__0")
data class CoordinateReferenceSystem(
    @get:JacksonXmlProperty(localName = "Code")
    var code: String = "0",

    @get:JacksonXmlProperty(localName = "CoordinateSysName")
    var name: String,

    @get:JacksonXmlProperty(localName = "CorrectParam")
    val correctParam: CorrectParam,

    @get:JacksonXmlProperty(localName = "Country")
    val country: String = "",

    @get:JacksonXmlProperty(localName = "DatumName")
    val datumName: String = "",

    @get:JacksonXmlProperty(localName = "Ellipsoid")
    val ellipsoid: Ellipsoid,

    @get:JacksonXmlProperty(localName = "ellpsExpansionM")
    val ellpsExpansionM: String,

    @get:JacksonXmlProperty(localName = "FitParam")
    val fitParam: FitParam,

    @get:JacksonXmlProperty(localName = "FourParam")
    val fourParam: FourParam,

    @get:JacksonXmlProperty(localName = "GeodeticName")
    val geodeticName: String = "",

    @get:JacksonXmlProperty(localName = "Geoid")
    val geoid: Geoid,

    @get:JacksonXmlProperty(localName = "PlaneGrid")
    val planeGrid: PlaneGrid,

    @get:JacksonXmlProperty(localName = "Projection")
    val projection: Projection,

    @get:JacksonXmlProperty(localName = "SevenParam")
    val sevenParam: SevenParam,

    @get:JacksonXmlProperty(localName = "VerBalanParm")
    val verBalanParm: VerBalanParm,

    @get:JacksonXmlProperty(localName = "WorkPath")
    val workPath: String
)
