/*
 * Holds a parallel-shift correction and renders it as a Russian text block for display.
 */
package com.cytaza.rtknet2.domain.models

import app.util.ValueFormatter
import parameters.Parameter
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

data class CorrectParameter(
    @JsonProperty("Use")
    @get:JacksonXmlProperty(localName = "Use")
    override val use: Int,

    @JsonProperty("Dx")
    @get:JacksonXmlProperty(localName = "Dx")
    val dx: String,

    @JsonProperty("Dy")
    @get:JacksonXmlProperty(localName = "Dy")
    val dy: String,

    @JsonProperty("Dh")
    @get:JacksonXmlProperty(localName = "Dh")
    val dh: String,
) : Parameter() {

    /**
     * Ignores fileName and returns an empty string unless use is exactly 1, so use 0 or 2 gives
     * nothing.
     */
    override fun mapValues(fileName: String): String = buildString {
            if (use == 1) {
                // The leading newline separates this block from any text placed before it.
                append("\n")
                append("Параметры параллельного сдвига:\n")
                // dx is labelled north and dy east, and each value goes through
                // ValueFormatter.formatValue.
                append("Север: ${ValueFormatter.formatValue(dx)}\n")
                append("Восток: ${ValueFormatter.formatValue(dy)}\n")
                append("Высота: ${ValueFormatter.formatValue(dh)}\n")
            }
    }
}
