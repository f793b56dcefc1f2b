/*
 * Maps the JSON keys "name" and "url-gsf" onto name and url.
 */
package com.cytaza.rtknet2.domain.models

import com.fasterxml.jackson.annotation.JsonProperty

data class GeoidFile(
	@JsonProperty("name")
	val name: String,
	@JsonProperty("url-gsf")
	val url: String
)
