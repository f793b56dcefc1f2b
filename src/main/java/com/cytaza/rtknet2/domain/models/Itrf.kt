/*
 * Binds an ITRF settings block to XML and JSON, each property read and written under its
 * capitalized element name such as Use, SrcEph or VelocityX.
 */
package com.cytaza.rtknet2.domain.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * Every field has a default, so Kotlin code can build an instance with no arguments; non-integer
 * values stay strings, keeping their text exactly as given, such as "0.000000".
 */
data class Itrf(
    @get:JacksonXmlProperty(localName = "Use") @param:JsonProperty("Use")
    val use: Int = 0,
    @get:JacksonXmlProperty(localName = "Type") @param:JsonProperty("Type")
    val type: Int = 0,
    @get:JacksonXmlProperty(localName = "SrcEph") @param:JsonProperty("SrcEph")
    val srcEph: String = "0.00",
    @get:JacksonXmlProperty(localName = "InputVelocity") @param:JsonProperty("InputVelocity")
    val inputVelocity: String = "0",
    @get:JacksonXmlProperty(localName = "VelocityX") @param:JsonProperty("VelocityX")
    val velocityX: String = "0.000000",
    @get:JacksonXmlProperty(localName = "VelocityY") @param:JsonProperty("VelocityY")
    val velocityY: String = "0.000000",
    @get:JacksonXmlProperty(localName = "VelocityZ") @param:JsonProperty("VelocityZ")
    val velocityZ: String = "0.000000"
)
