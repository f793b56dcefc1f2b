/*
 * Describes a complete coordinate system as one immutable record that Jackson reads and writes as
 * JSON or XML. Every property carries the same external name twice, once in JsonProperty and once
 * in a getter-targeted JacksonXmlProperty, so both formats use identical keys such as
 * CoordinateSystem_SevenParameter. Version, name and ITRF have defaults; the eight nested
 * parameter objects have none and must be supplied when constructing or deserializing.
 */
package com.cytaza.rtknet2.domain.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

data class CoordinateSystemSurvX(
    @JsonProperty("Ver")
    @get:JacksonXmlProperty(localName = "Ver")
    val ver: String = "1.0.1.1",

    @JsonProperty("Name")
    @get:JacksonXmlProperty(localName = "Name")
    val name: String = "default",

    @JsonProperty("CoordinateSystem_EllipsoidParameter")
    @get:JacksonXmlProperty(localName = "CoordinateSystem_EllipsoidParameter")
    val ellipsoidParameter: EllipsoidParameter,

    @JsonProperty("CoordinateSystem_ProjectParameter")
    @get:JacksonXmlProperty(localName = "CoordinateSystem_ProjectParameter")
    val projectParameter: ProjectParameter,

    @JsonProperty("CoordinateSystem_SevenParameter")
    @get:JacksonXmlProperty(localName = "CoordinateSystem_SevenParameter")
    val sevenParameter: SevenParameter,

    @JsonProperty("CoordinateSystem_FourParameter")
    @get:JacksonXmlProperty(localName = "CoordinateSystem_FourParameter")
    val fourParameter: FourParameter,

    @JsonProperty("CoordinateSystem_HeightFittingParameter")
    @get:JacksonXmlProperty(localName = "CoordinateSystem_HeightFittingParameter")
    val heightFittingParameter: HeightFittingParameter,

    @JsonProperty("CoordinateSystem_CorrectParameter")
    @get:JacksonXmlProperty(localName = "CoordinateSystem_CorrectParameter")
    val correctParameter: CorrectParameter,

    @JsonProperty("VerticalParameter")
    @get:JacksonXmlProperty(localName = "VerticalParameter")
    val verticalParameter: VerticalParameter,

    @JsonProperty("GeoidPar")
    @get:JacksonXmlProperty(localName = "GeoidPar")
    val geoidPar: GeoidPar,

    @JsonProperty("ITRF")
    @get:JacksonXmlProperty(localName = "ITRF")
    val itrf: Itrf? = Itrf(),
)
