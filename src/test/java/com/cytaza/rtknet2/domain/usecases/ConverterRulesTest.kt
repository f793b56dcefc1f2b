package com.cytaza.rtknet2.domain.usecases

import app.gnss.PointFileParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The reading rules the converters rest on: the keys of a PROJ.4 string, the line positions of a
 * DAM file, and the LOC to COT elevation (the COT columns: UserPointFilesTest).
 */
@RunWith(RobolectricTestRunner::class)
class ConverterRulesTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun proj4UtmZonesEllipsoidsTransformsAndUnreadableStrings() {
        // The list order is: central meridian in radians (39° is 0.68068 rad), tx as the false
        // northing, ty as the false easting, tk as the scale.
        val utm = Proj4ToSurvXUseCase().execute("+proj=utm +zone=37 +south +ellps=GRS80 +units=m")!!.coordinateSystem
        // UTM is a transverse Mercator: zone 37 is 39°E, the south zones start 10,000 km north.
        assertEquals(listOf(0.6806784082777885, 1e7, 5e5, 0.9996),
            utm.projectParameter.run { listOf(centralMeridian, tx, ty, tk) }.map { it.toDouble() })
        assertEquals("6378137.0" to "298.257222101", utm.ellipsoidParameter.run { axis to reciprocalOfFlatRate })
        // The string has no +towgs84, so the seven-parameter transform stays off.
        assertEquals(0, utm.sevenParameter.use)

        // a and b give the flattening: 6378136 / (6378136 − 6356751.3618) ≈ 298.2578.
        val custom = Proj4ToSurvXUseCase().execute("+proj=tmerc +lon_0=30 +a=6378136 +b=6356751.3618 +towgs84=1,2,3")!!
        assertEquals("6378136.0", custom.coordinateSystem.ellipsoidParameter.axis)
        assertEquals(298.2578, custom.coordinateSystem.ellipsoidParameter.reciprocalOfFlatRate.toDouble(), 1e-4)
        // Three +towgs84 values turn the transform on with their shifts; the rotations and scale
        // stay 0.
        assertEquals(listOf(1, "1.0", "2.0", "3.0", "0", "0"), custom.coordinateSystem.sevenParameter.run { listOf(use, dx, dy, dz, rx, k) })

        // No +proj, a word where a number belongs, or nothing at all: each gives null rather than
        // a partial system.
        assertNull(Proj4ToSurvXUseCase().execute("+lon_0=39 +k=1"))
        assertNull(Proj4ToSurvXUseCase().execute("+proj=tmerc +lon_0=east"))
        assertNull(Proj4ToSurvXUseCase().execute(""))
    }

    @Test
    fun damValuesByLineWithTheirDefaults() {
        // 143 lines, so index 142, the units line, exists.
        val lines = MutableList(143) { "0" }
        lines[58] = "0.5235987755982988"; lines[60] = "300000"; lines[61] = "-5000000"; lines[74] = "0.9999"
        lines[93] = "10"; lines[94] = "20"; lines[95] = "0.1"; lines[96] = "1.00001"
        lines[109] = "0.001"; lines[110] = "0.002"; lines[111] = "1.5"; lines[142] = "m"
        val dam = ConvertDamToSurvXUseCase().execute(lines.joinToString("\n"))!!.coordinateSystem
        assertEquals(0.5235987755982988, dam.projectParameter.centralMeridian.toDouble(), 1e-12)
        assertEquals(listOf("-5000000.0", "300000.0", "0.9999"), dam.projectParameter.run { listOf(tx, ty, tk) })
        assertEquals(listOf(1, "10.0", "20.0", "0.1", "1.00001"), dam.fourParameter.run { listOf(use, cx, cy, ca, ck) })
        assertEquals(listOf(1, "1.5", "0.001", "0.002"), dam.verticalParameter.run { listOf(use, dh, orgx, orgy) })
        // No shifts on lines 86-88: no seven-parameter transform.
        assertEquals(0, dam.sevenParameter.use)

        // Missing or unreadable lines read as 0, and a scale of 0 as 1.
        val empty = ConvertDamToSurvXUseCase().execute("not a dam file")!!.coordinateSystem
        // Unreadable text still gives a coordinate system, not null.
        assertEquals(listOf("0.0", "0.0", "0.0", "1.0"), empty.projectParameter.run { listOf(centralMeridian, tx, ty, tk) })
        assertEquals(listOf(0, 0, 0), listOf(empty.sevenParameter.use, empty.fourParameter.use, empty.verticalParameter.use))
    }

    @Test
    fun locToCotTakesOffTheGeoidSeparation() {
        // In the COT line the elevation is 150.0 − 14.5 = 135.5. Local_Z is kept separately as the
        // fourth field.
        val loc = """<carlson_xml><table><record id="Localization Points"><record id="Point 1">
            <value name="Lat" value="55.7512"/><value name="Lon" value="37.6184"/><value name="Ellipsoid_Elv" value="150.0"/>
            <value name="Geoid_Separation" value="14.5"/><value name="Local_X" value="7012.5"/><value name="Local_Y" value="3201.25"/>
            <value name="Local_Z" value="135.5"/><value name="Use_Horizontal" value="Yes"/><value name="Description" value="North"/>
            </record></record></table></carlson_xml>"""
        // Missing values read as 0 / "No"; the COT elevation is the ellipsoid height less the separation.
        assertEquals("Point 1,7012.5,3201.25,135.5,55.7512,37.6184,135.5,0.0,0.0,Y,N,North", ConvertLocUseCase(PointFileParser()).execute(loc))
    }
}
