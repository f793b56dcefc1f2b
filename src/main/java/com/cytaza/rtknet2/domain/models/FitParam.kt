/*
 * Binds the XML elements a0 through a5, valid, x0 and y0 to fields, with Jackson taking each
 * element name from the getter annotations.
 */
package com.cytaza.rtknet2.domain.models

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * Every value except valid stays a string, so any numeric parsing is left to the code that reads
 * it.
 */
data class FitParam(
    @get:JacksonXmlProperty(localName = "a0")
    val a0: String,
    @get:JacksonXmlProperty(localName = "a1")
    val a1: String,
    @get:JacksonXmlProperty(localName = "a2")
    val a2: String,
    @get:JacksonXmlProperty(localName = "a3")
    val a3: String,
    @get:JacksonXmlProperty(localName = "a4")
    val a4: String,
    @get:JacksonXmlProperty(localName = "a5")
    val a5: String,
    @get:JacksonXmlProperty(localName = "valid")
    val valid: Boolean,
    @get:JacksonXmlProperty(localName = "x0")
    val x0: String,
    @get:JacksonXmlProperty(localName = "y0")
    val y0: String,
)
