/*
 * Immutable record of one office: an osmdroid map point, city, contact details and a dealer flag.
 */
package com.cytaza.rtknet2.domain.models

import org.osmdroid.util.GeoPoint as Coordinates

data class GeodetikaOffices(
	val coordinates: Coordinates,
	val city: String,
	val name: String,
	val address: String,
	val phone: String,
	val email: String,
	val site: String,
	val dealer: Boolean,
)
