/*
 * Carries seven-parameter settings that Jackson reads and writes as JSON or XML, and renders them
 * as a readable report section. Each constructor argument binds to an upper-case JSON name, and
 * each getter writes under the same XML element name, so both formats use one set of keys.
 * mapValues overrides Parameter and builds the text only when the set is enabled. It passes every
 * stored string through ValueFormatter.
 */
package com.cytaza.rtknet2.domain.models

import app.util.ValueFormatter

import parameters.Parameter

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

data class SevenParameter(
    @param:JsonProperty("Use")
    @get:JacksonXmlProperty(localName = "Use")
    override val use: Int,
    @param:JsonProperty("Mode")
    @get:JacksonXmlProperty(localName = "Mode")
    val mode: Int,
    @param:JsonProperty("DX")
    @get:JacksonXmlProperty(localName = "DX")
    val dx: String,
    @param:JsonProperty("DY")
    @get:JacksonXmlProperty(localName = "DY")
    val dy: String,
    @param:JsonProperty("DZ")
    @get:JacksonXmlProperty(localName = "DZ")
    val dz: String,
    @param:JsonProperty("RX")
    @get:JacksonXmlProperty(localName = "RX")
    val rx: String,
    @param:JsonProperty("RY")
    @get:JacksonXmlProperty(localName = "RY")
    val ry: String,
    @param:JsonProperty("RZ")
    @get:JacksonXmlProperty(localName = "RZ")
    val rz: String,
    @param:JsonProperty("K")
    @get:JacksonXmlProperty(localName = "K")
    val k: String,
    @param:JsonProperty("X0")
    @get:JacksonXmlProperty(localName = "X0")
    val x0: String? = "0.0",
    @param:JsonProperty("Y0")
    @get:JacksonXmlProperty(localName = "Y0")
    val y0: String? = "0.0",
    @param:JsonProperty("Z0")
    @get:JacksonXmlProperty(localName = "Z0")
    val z0: String? = "0.0",
) : Parameter() {

    override fun mapValues(fileName: String): String {
        // Any use value other than 1 marks the section as off, and the method then returns an
        // empty string.
        if (use == 1) {
            val modeMap = mapOf(
                0 to "Brusa-Wolf",
                1 to "Strict Brusa-Wolf",
                2 to "Helmert",
                3 to "Brusa-Wolf (With the origin)",
                4 to "Molodensky"
            )
            return buildString {
                append("\nСемь параметров:\n")
                // getValue throws NoSuchElementException for a mode outside 0 to 4, so an unknown
                // mode stops the whole string from being built instead of printing a blank.
                append("Режим: " + modeMap.getValue(mode) + "\n")
                append("ΔX: ${ValueFormatter.formatDelta(dx)}\n")
                append("ΔY: ${ValueFormatter.formatDelta(dy)}\n")
                append("ΔZ: ${ValueFormatter.formatDelta(dz)}\n")
                append("Вр. α (сек): ${ValueFormatter.formatAngle(rx)}\n")
                append("Вр. β (сек): ${ValueFormatter.formatAngle(ry)}\n")
                append("Вр. γ (сек): ${ValueFormatter.formatAngle(rz)}\n")
                append("Масштаб(ppm): ${ValueFormatter.formatScale(k)} * 10e-6\n")
                // Origin coordinates are printed only for mode 3, the Brusa-Wolf variant with
                // origin. For mode 2 (Helmert), for example, the X0 to Z0 lines are left out.
                if (mode == 3) {
                    // A null origin value skips formatting, and the string template then prints
                    // the text null.
                    append("X0: ${x0?.let { ValueFormatter.formatDelta(it) }}\n")
                    append("Y0: ${y0?.let { ValueFormatter.formatDelta(it) }}\n")
                    append("Z0: ${z0?.let { ValueFormatter.formatDelta(it) }}\n")
                }
            }
        } else {
            return ""
        }
    }
}
