/*
 * Holds the vertical height-correction settings, bound from JSON or XML under capitalised element
 * names. When enabled, it renders them as a Russian-language text block.
 */
package com.cytaza.rtknet2.domain.models

import app.util.formatValue

import parameters.Parameter

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * Orgx, Orgy, DH and both slopes stay strings and pass through formatValue only when rendered.
 */
data class VerticalParameter(
    @JsonProperty("Use")
    @get:JacksonXmlProperty(localName = "Use")
    override val use: Int,

    @JsonProperty("Mode")
    @get:JacksonXmlProperty(localName = "Mode")
    val mode: Int,

    @JsonProperty("Orgx")
    @get:JacksonXmlProperty(localName = "Orgx")
    val orgx: String,

    @JsonProperty("Orgy")
    @get:JacksonXmlProperty(localName = "Orgy")
    val orgy: String,

    @JsonProperty("DH")
    @get:JacksonXmlProperty(localName = "DH")
    val dh: String,

    @JsonProperty("NorthSlope")
    @get:JacksonXmlProperty(localName = "NorthSlope")
    val northSlope: String,

    @JsonProperty("EastSlope")
    @get:JacksonXmlProperty(localName = "EastSlope")
    val eastSlope: String
) : Parameter() {

    override fun mapValues(fileName: String): String {
        // Any use value other than 1, including 0, yields an empty string, so the block drops out
        // when blocks are concatenated. fileName is not read.
        return if (use == 1) {
            buildString {
                append("\nПараметры корректирования высоты:\n")
                append("DH: ${dh.formatValue()}\n")
                append("Первичный север(м): ${orgx.formatValue()}\n")
                append("Первичный восток(м): ${orgy.formatValue()}\n")
                append("Наклон на север(ppm): ${northSlope.formatValue()}\n")
                append("Наклон на восток(ppm): ${eastSlope.formatValue()}\n")
            }
        } else ""
    }
}
