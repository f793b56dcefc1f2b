/*
 * Pairs a date string with a list of forecast values.
 */
package com.cytaza.rtknet2.domain.models

data class Geomagnetic(
	val date: String,
	val forecast: List<Double>
)
