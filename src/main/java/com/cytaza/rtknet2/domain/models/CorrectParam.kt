/*
 * Holds correction offsets dh, dx and dy as strings plus a valid flag, each written as an XML
 * element of the same name.
 */
package com.cytaza.rtknet2.domain.models

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

data class CorrectParam(

    @get:JacksonXmlProperty(localName = "dh")
    val dh: String,

    @get:JacksonXmlProperty(localName = "dx")
    val dx: String,

    @get:JacksonXmlProperty(localName = "dy")
    val dy: String,

    @get:JacksonXmlProperty(localName = "valid")
    val valid: Boolean,
)
