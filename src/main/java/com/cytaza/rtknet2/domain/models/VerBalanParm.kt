/*
 * Immutable parameter set mapped to XML elements through Jackson annotations on the property
 * getters.
 */
package com.cytaza.rtknet2.domain.models

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * mode is "2" unless the constructor is given another value; every other field is required, and
 * all but valid are kept as strings.
 */
data class VerBalanParm(
    @get:JacksonXmlProperty(localName = "eastSlope")
    val eastSlope: String,
    @get:JacksonXmlProperty(localName = "h")
    val h: String,
    @get:JacksonXmlProperty(localName = "mode")
    val mode: String = "2",
    @get:JacksonXmlProperty(localName = "northSlope")
    val northSlope: String,
    @get:JacksonXmlProperty(localName = "orgE")
    val orgE: String,
    @get:JacksonXmlProperty(localName = "orgN")
    val orgN: String,
    @get:JacksonXmlProperty(localName = "valid")
    val valid: Boolean
)
