/*
 * Holds one seven-parameter set of shift, rotation and scale values for Jackson XML output, with
 * each number kept as text except the integer type codes and the validity flag.
 */
package com.cytaza.rtknet2.domain.models

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * Jackson writes each property under the element name set on its getter, so renaming a Kotlin
 * property leaves the XML unchanged. Origin values default to 0.0 and type2 defaults to 1 when
 * they are not given.
 */
data class SevenParam (@get:JacksonXmlProperty(localName = "Dx")val dx: String,
                       @get:JacksonXmlProperty(localName = "Dy")val dy: String,
                       @get:JacksonXmlProperty(localName = "Dz")val dz: String,
                       @get:JacksonXmlProperty(localName = "Rx")val rx: String,
                       @get:JacksonXmlProperty(localName = "Ry")val ry: String,
                       @get:JacksonXmlProperty(localName = "Rz")val rz: String,
                       @get:JacksonXmlProperty(localName = "X0")val x0: String = "0.0",
                       @get:JacksonXmlProperty(localName = "Y0")val y0: String = "0.0",
                       @get:JacksonXmlProperty(localName = "Z0")val z0: String = "0.0",
                       @get:JacksonXmlProperty(localName = "k")val k: String,
                       @get:JacksonXmlProperty(localName = "type")val type: Int,
                       @get:JacksonXmlProperty(localName = "type2")val type2: Int = 1,
                       @get:JacksonXmlProperty(localName = "valid")val valid: Boolean)
