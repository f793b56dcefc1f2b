/*
 * Carries an ellipsoid's name, axis and reciprocal of flattening as strings, annotated for both
 * JSON and XML under the keys Name, Axis and ReciprocalofFlatRate. As a Parameter subclass, it
 * overrides mapValues to turn these values into a multi-line Russian-language text block.
 */
package com.cytaza.rtknet2.domain.models

import app.util.ValueFormatter.formatDecimal as formatNumber

import parameters.Parameter

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

data class EllipsoidParameter(
    @get:JacksonXmlProperty(localName = "Name")
    @JsonProperty("Name") val name: String,
    @get:JacksonXmlProperty(localName = "Axis")
    @JsonProperty("Axis")val axis: String,
    @get:JacksonXmlProperty(localName = "ReciprocalofFlatRate")
    @JsonProperty("ReciprocalofFlatRate") val reciprocalOfFlatRate: String
) : Parameter() {


    /**
     * Output order is fixed: the coordinate-system name taken from fileName, a blank line, the
     * ellipsoid section header, then the name, semi-major axis and 1/f lines. Axis and reciprocal
     * pass through formatNumber, while name is inserted unchanged.
     */
    override fun mapValues(fileName: String): String {
        return StringBuilder().apply {
            append("Название системы координат: $fileName\n")
            append("\nПараметры эллипсоида:\n")
            append("Название эллипсоида: $name\n")
            append("Большая полуось: ${formatNumber(axis)}\n")
            append("Сжатие 1/f: ${formatNumber(reciprocalOfFlatRate)}\n")
        }.toString()
    }
}
