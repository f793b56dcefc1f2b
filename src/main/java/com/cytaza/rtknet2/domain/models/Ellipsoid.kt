/*
 * Holds an ellipsoid's a, b, f, name and description, all as strings. Jackson XML annotations on
 * the getters map each property to an element of the same name.
 */
package com.cytaza.rtknet2.domain.models

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

data class Ellipsoid (
    @get:JacksonXmlProperty(localName = "a") val a: String,
    @get:JacksonXmlProperty(localName = "b") val b: String,
    @get:JacksonXmlProperty(localName = "description") val description: String = "",
    @get:JacksonXmlProperty(localName = "f") val f: String,
    @get:JacksonXmlProperty(localName = "name") val name: String
)
