/*
 * Binds the XML child elements R, dx, dy, k, valid, x0 and y0, where isAttribute = false makes
 * Jackson read each one as an element rather than an attribute.
 */
package com.cytaza.rtknet2.domain.models

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * Property r maps to the uppercase element R, while the other properties keep the same names as
 * their elements.
 */
data class FourParam(
    @get:JacksonXmlProperty(isAttribute = false, localName = "R")
    val r: String,
    @get:JacksonXmlProperty(isAttribute = false, localName = "dx")
    val dx: String,
    @get:JacksonXmlProperty(isAttribute = false, localName = "dy")
    val dy: String,
    @get:JacksonXmlProperty(isAttribute = false, localName = "k")
    val k: String,
    @get:JacksonXmlProperty(isAttribute = false, localName = "valid")
    val valid: Boolean,
    @get:JacksonXmlProperty(isAttribute = false, localName = "x0")
    val x0: String,
    @get:JacksonXmlProperty(isAttribute = false, localName = "y0")
    val y0: String,
)
