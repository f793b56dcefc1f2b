/*
 * Java-serializable; type may be null and defaults to it, while coordinates is required.
 */
package com.cytaza.rtknet2.domain.models

import java.io.Serializable

data class GeometryStation(
	val type: String? = null,
	val coordinates: List<Double>
): Serializable
