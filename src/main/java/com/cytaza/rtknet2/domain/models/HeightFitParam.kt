/*
 * Holds eight required Doubles: a0 through a5, plus x0 and y0.
 */
package com.cytaza.rtknet2.domain.models

data class HeightFitParam(
	val a0: Double,
	val a1: Double,
	val a2: Double,
	val a3: Double,
	val a4: Double,
	val a5: Double,
	val x0: Double,
	val y0: Double
)
