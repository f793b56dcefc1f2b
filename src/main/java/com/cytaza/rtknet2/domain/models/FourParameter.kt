/*
 * Holds a parameter set read from the JSON keys or XML elements Use, Cx, Cy, Ca and Ck, Orgx and
 * Orgy, and renders it as Russian-labelled text through the Parameter override mapValues. Values
 * stay strings until they are rendered.
 */
package com.cytaza.rtknet2.domain.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import app.util.formatAngle
import app.util.formatValue
import parameters.Parameter

data class FourParameter(
    @JsonProperty("Use")
    @get:JacksonXmlProperty(isAttribute = false, localName = "Use")
    override val use: Int,
    @JsonProperty("Cx")
    @get:JacksonXmlProperty(isAttribute = false, localName = "Cx")
    val cx: String,
    @JsonProperty("Cy")
    @get:JacksonXmlProperty(isAttribute = false, localName = "Cy")
    val cy: String,
    @JsonProperty("Ca")
    @get:JacksonXmlProperty(isAttribute = false, localName = "Ca")
    val ca: String,
    @JsonProperty("Ck")
    @get:JacksonXmlProperty(isAttribute = false, localName = "Ck")
    val ck: String,
    @JsonProperty("Orgx")
    @get:JacksonXmlProperty(isAttribute = false, localName = "Orgx")
    val orgx: String,
    @JsonProperty("Orgy")
    @get:JacksonXmlProperty(isAttribute = false, localName = "Orgy")
    val orgy: String,
) : Parameter() {
    /**
     * Builds the text only when use is 1; for example, use = 0 returns "" so the block adds
     * nothing to the output.
     */
    override fun mapValues(fileName: String): String {
        var result = ""
        if (use == 1) {
            // The leading newline separates this block from any preceding text, and every line
            // ends with a newline.
            result += "\nЧетыре параметра:\n"
            result += "Смещение на север: ${cx.formatValue()}\n"
            result += "Смещение на восток: ${cy.formatValue()}\n"
            // Ca is labelled as the rotation angle, so it goes through formatAngle instead of
            // formatValue.
            result += "Угол поворота: ${ca.formatAngle()}\n"
            result += "Масштаб: ${ck.formatValue()}\n"
            result += "Первичный север: ${orgx.formatValue()}\n"
            result += "Первичный восток: ${orgy.formatValue()}\n"
        }
        return result
    }
}
