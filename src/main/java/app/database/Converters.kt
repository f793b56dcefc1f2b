/*
 * Converts column values to and from text: a point as "lat,lon" and a list as comma-joined text.
 * For null input, each parser returns null.
 */
package app.database

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.util.ArrayList
import org.osmdroid.util.GeoPoint as Point

/**
 * The DAOs' column converters: a point is stored as "lat,lon" and a list as comma-joined text,
 * while ports and EPSG lists go through objectMapper as JSON. kind is kept as the DAOs pass it.
 */
class Converters(val kind: Int) {
	val objectMapper = jacksonObjectMapper()

	fun toCoordinateString(point: Point?): String? {
		return if (point != null) "${point.latitude},${point.longitude}" else null
	}

	/**
	 * Accepts "[1, 2]" or "1,2" and drops any part that isn't an integer, so "[1,x,3]" gives [1,
	 * 3]. Empty text gives null. A single value without a comma goes through Integer.parseInt,
	 * which throws if it isn't a number.
	 */
	fun parseIntList(s: String?): List<Int>? {
		val list: List<Int>?
		if (s != null && s.length != 0) {
			if (s.startsWith("[") && s.endsWith("]")) {
				val inner = s.substring(1, s.length - 1)
				val parts = inner.split(",")
				val numbers = ArrayList<Int>()
				list = numbers
				for (part in parts) {
					val number = part.trim().toIntOrNull()
					if (number != null) {
						numbers.add(number)
					}
				}
			} else if (s.contains(",")) {
				val parts = s.split(",")
				val numbers = ArrayList<Int>()
				list = numbers
				for (part in parts) {
					val number = part.trim().toIntOrNull()
					if (number != null) {
						numbers.add(number)
					}
				}
			} else {
				list = listOf(Integer.parseInt(s))
			}
		} else {
			list = null
		}
		return list
	}

	/**
	 * "52.5,13.4" gives GeoPoint(52.5, 13.4). Text without a comma has only one part, so reading
	 * parts[1] throws IndexOutOfBoundsException.
	 */
	fun parsePoint(s: String?): Point? {
		val point: Point?
		if (s != null) {
			val parts = s.split(",")
			point = Point(parts[0].toDouble(), parts[1].toDouble())
		} else {
			point = null
		}
		return point
	}

	fun fromStringList(list: List<*>?): String? {
		return if (list != null) list.joinToString(",") else null
	}

	fun parseDoubleList(s: String?): ArrayList<Double>? {
		val list: ArrayList<Double>?
		if (s != null) {
			val parts = s.split(",")
			list = ArrayList(parts.size)
			for (part in parts) {
				list.add(part.toDouble())
			}
		} else {
			list = null
		}
		return list
	}

}
