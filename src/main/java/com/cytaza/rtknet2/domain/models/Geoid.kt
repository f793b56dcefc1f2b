package com.cytaza.rtknet2.domain.models

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * Every field has a default, so a Geoid can be built empty; method defaults to the string "0", not
 * a number, and valid defaults to false.
 */
data class Geoid(
	/*Метод преобразования высот*/
	@get:JacksonXmlProperty(localName = "method")
	val method: String = "0",
	/*Наименование квазигеоида*/
	@get:JacksonXmlProperty(localName = "name")
	val name: String = "",
	/*Путь к файлу квазигеоида*/
	@get:JacksonXmlProperty(localName = "path")
	val path: String = "",
	/*Используется ли данный квазигеоид в данный момент времени*/
	@get:JacksonXmlProperty(localName = "valid")
	val valid: Boolean = false,
)
