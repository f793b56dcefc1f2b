package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.domain.models.ProjectionData
import com.cytaza.rtknet2.domain.models.SurvX
import com.cytaza.rtknet2.domain.models.ToWgs84

/**
 * Turns a PROJ.4 definition into the app's SurvX coordinate system. Any failure is reported as
 * null rather than thrown.
 */
class Proj4ToSurvXUseCase {

    /**
     * Semi-major axis and inverse flattening of the PROJ ellipsoid names that ProjectionData does
     * not know itself (it knows krass, bessel and SGS85), so that their SurvX block is not zero.
     */
    private val ellipsoids: Map<String, Pair<Double, Double>> = mapOf(
        "WGS84" to (6378137.0 to 298.257223563),
        "GRS80" to (6378137.0 to 298.257222101),
        "WGS72" to (6378135.0 to 298.26),
        "intl" to (6378388.0 to 297.0),
        "clrk66" to (6378206.4 to 294.978698214),
        "clrk80" to (6378249.145 to 293.465),
        "airy" to (6377563.396 to 299.3249646),
        "GSK2011" to (6378136.5 to 298.2564151),
        "PZ90" to (6378136.0 to 298.25784),
    )

    /**
     * Splits a PROJ.4 string ("+proj=tmerc +lon_0=39 +x_0=500000 ...") into its keys; a key
     * without "=" (+south, +no_defs) maps to an empty value.
     */
    private fun parseKeys(proj: String): Map<String, String> =
        proj.trim().split(Regex("\\s+"))
            .filter { it.isNotEmpty() }
            .associate { token ->
                val key = token.removePrefix("+")
                // The token is split at the first "=" only, so a value may itself contain "=".
                val eq = key.indexOf('=')
                if (eq < 0) key to "" else key.substring(0, eq) to key.substring(eq + 1)
            }

    /**
     * +towgs84 holds three shifts (metres), then optionally three rotations (arc-seconds) and a
     * scale difference (ppm); absent values are 0.
     */
    private fun parseToWgs84(value: String): ToWgs84 {
        // A non-number in the list throws NumberFormatException, which execute turns into null.
        // For example, "24,-123,-94" gives shifts only, with rotations and scale left at 0.
        val v = value.split(",").map { it.trim().toDouble() }
        fun at(i: Int) = v.getOrElse(i) { .0 }
        return ToWgs84(
            deltaX = at(0),
            deltaY = at(1),
            deltaZ = at(2),
            rotationAlpha = at(3),
            rotationBeta = at(4),
            rotationGamma = at(5),
            scalePpm = at(6),
        )
    }

    private fun parse(proj: String): ProjectionData {
        val keys = parseKeys(proj)
        fun number(name: String, default: Double) = keys[name]?.toDouble() ?: default

        // A missing +proj throws IllegalArgumentException, which execute catches.
        var projection = requireNotNull(keys["proj"]) { "no +proj" }
        var lon0 = number("lon_0", .0)
        // +k takes precedence over +k_0; with neither, the scale factor is 1.
        var k = keys["k"]?.toDouble() ?: number("k_0", 1.0)
        var x0 = number("x_0", .0)
        var y0 = number("y_0", .0)
        // UTM is a transverse Mercator with fixed parameters taken from the zone.
        if (projection == "utm") {
            val zone = requireNotNull(keys["zone"]) { "no +zone" }.toInt()
            projection = "tmerc"
            // This is the central meridian of the zone. Zone 37 gives 37 * 6 - 183 = 39 degrees.
            lon0 = zone * 6.0 - 183.0
            k = 0.9996
            x0 = 500000.0
            // Only the presence of +south is read, never its value; it adds a false northing of
            // 10,000,000 m.
            y0 = if ("south" in keys) 10000000.0 else .0
        }

        // +ellps names the ellipsoid; +a with +rf (or +b) gives a custom one, +datum=WGS84 implies WGS84.
        val ellps = keys["ellps"] ?: if (keys["datum"] == "WGS84") "WGS84" else "custom"
        val known = ellipsoids[ellps]
        // An explicit +a overrides the named ellipsoid's axis. With neither, a stays null.
        val a = keys["a"]?.toDouble() ?: known?.first
        // +rf takes precedence, then +b through a / (a - b). For example, a 6378137 with b
        // 6356752.314245 gives about 298.257. A +b with no a yields null.
        val ivf = keys["rf"]?.toDouble()
            ?: keys["b"]?.toDouble()?.let { b -> a?.let { it / (it - b) } }
            ?: known?.second

        return ProjectionData(
            title = keys["title"],
            a = a,
            ivf = ivf,
            proj = projection,
            lat0 = number("lat_0", .0),
            lon0 = lon0,
            k = k,
            x0 = x0,
            y0 = y0,
            ellps = ellps,
            toWgs84 = keys["towgs84"]?.let(::parseToWgs84),
            units = keys["units"] ?: "m",
        )
    }

    /**
     * The SurvX coordinate system of a PROJ.4 string, or null when it has no +proj or a value
     * does not parse.
     */
    fun execute(proj: String): SurvX? =
        try {
            // Failures in toSurvX end in null too, not only parse errors.
            parse(proj).toSurvX()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}
