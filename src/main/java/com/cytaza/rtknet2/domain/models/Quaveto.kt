package com.cytaza.rtknet2.domain.models

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Wrapper for the JSON object whose "quaveto" array holds the GeoidFile entries.
 */
data class Quaveto(
	@JsonProperty("quaveto")
	val quaveto: List<GeoidFile>
)
