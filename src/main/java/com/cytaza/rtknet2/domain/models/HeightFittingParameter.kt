package com.cytaza.rtknet2.domain.models

import app.util.ValueFormatter
import parameters.Parameter
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * Параметры экстраполяции высот
 * @param use Использование параметров (1 - да)
 * @param a0 Коэффициент A0
 * @param a1 Коэффициент A1
 * @param a2 Коэффициент A2
 * @param a3 Коэффициент A3
 * @param a4 Коэффициент A4
 * @param a5 Коэффициент A5
 * @param x0 Коэффициент X0
 * @param y0 Коэффициент Y0
 */
data class HeightFittingParameter(
    @get:JacksonXmlProperty(localName = "Use") @param:JsonProperty("Use")
    override val use: Int,
    @get:JacksonXmlProperty(localName = "a0") @param:JsonProperty("a0")
    val a0: String,
    @get:JacksonXmlProperty(localName = "a1") @param:JsonProperty("a1")
    val a1: String,
    @get:JacksonXmlProperty(localName = "a2") @param:JsonProperty("a2")
    val a2: String,
    @get:JacksonXmlProperty(localName = "a3") @param:JsonProperty("a3")
    val a3: String,
    @get:JacksonXmlProperty(localName = "a4") @param:JsonProperty("a4")
    val a4: String,
    @get:JacksonXmlProperty(localName = "a5") @param:JsonProperty("a5")
    val a5: String,
    @get:JacksonXmlProperty(localName = "x0") @param:JsonProperty("x0")
    val x0: String,
    @get:JacksonXmlProperty(localName = "y0") @param:JsonProperty("y0")
    val y0: String
) : Parameter() {
    
    /**
     * Returns an empty string unless use is exactly 1, so any other value, including 0 or 2,
     * leaves the whole block out of the output; fileName is not read here.
     */
    override fun mapValues(fileName: String): String = if (use == 1) {
        buildString {
            // Each line starts after a newline and ends with one, so this block can be appended
            // after other text without gluing onto it.
            append("\nПараметры экстаполяции высот:\n")
            // Coefficients stay as strings from the XML and go through ValueFormatter unchanged,
            // so the printed form depends only on that formatter, not on any numeric parsing here.
            append("A0: ${ValueFormatter.format(a0)}\n")
            append("A1: ${ValueFormatter.format(a1)}\n")
            append("A2: ${ValueFormatter.format(a2)}\n")
            append("A3: ${ValueFormatter.format(a3)}\n")
            append("A4: ${ValueFormatter.format(a4)}\n")
            append("A5: ${ValueFormatter.format(a5)}\n")
            append("X0: ${ValueFormatter.format(x0)}\n")
            append("Y0: ${ValueFormatter.format(y0)}\n")
        }
    } else {
        ""
    }
}
