/*
 * Pairs a date string with a mutable list of forecast values, and carries no Jackson annotations.
 */
package app.geodata

data class GeomagneticStorage (
	val date: String,
	val forecast: ArrayList<Double>
)
