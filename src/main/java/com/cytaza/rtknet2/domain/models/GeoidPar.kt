/*
 * Binds Use, Mode and GeoidFile to the same capitalised names for both XML and JSON.
 */
package com.cytaza.rtknet2.domain.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * No parameter has a default, so callers must pass all three values.
 */
data class GeoidPar(
	@get:JacksonXmlProperty(localName = "Use")
	@JsonProperty("Use")
	val use: Int,
	@get:JacksonXmlProperty(localName = "Mode")
	@JsonProperty("Mode")
	val mode: String,
	@get:JacksonXmlProperty(localName = "GeoidFile")
	@JsonProperty("GeoidFile")
	val geoidFile: String,
)
