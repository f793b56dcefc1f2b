/*
 * Grid entry whose name, path and valid properties map to XML elements via Jackson; defaults allow
 * building it with no arguments.
 */
package com.cytaza.rtknet2.domain.models

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

data class PlaneGrid (
    @get:JacksonXmlProperty(localName = "name")
    val name: String = "",

    @get:JacksonXmlProperty(localName = "path")
    val path: String = "",

    @get:JacksonXmlProperty(localName = "valid")
    val valid: Boolean = false
)
