/*
 * Feeds COT and LOC text straight to one GetLocalizationPointsUseCase over a PointFileParser and
 * checks the user points it builds. COT lines of twelve readable fields become pins, while other
 * lines are dropped one by one. A LOC record becomes a point, and XML that is not well formed
 * gives an empty list. Each name ends in a number, so names are matched by pattern.
 */
package com.cytaza.rtknet2.domain.usecases

import app.gnss.PointFileParser
import com.cytaza.rtknet2.domain.models.PointIcon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.osmdroid.util.GeoPoint
import org.robolectric.RobolectricTestRunner

/** The user points the list imports from a LOC (Carlson XML) or COT (CSV) file's text. */
@RunWith(RobolectricTestRunner::class)
class UserPointFilesTest {
    /**
     * One instance serves both formats; the text handed to execute decides how it is read.
     */
    private val import = GetLocalizationPointsUseCase(PointFileParser())

    /** App started Koin for this test; the next test's App starts it again. */
    @After
    fun stopApp() = stopKoin()

    @Test
    fun cotLinesOfTwelveFieldsBecomePinsAndOtherLinesAreSkipped() {
        // The middle line has two fields, so it is skipped without failing the whole import.
        val points = import.execute(
            "B1,7012.5,3201.25,150.0,55.7512,37.6184,152.3,0.01,0.02,Y,N,Base\n" +
                "Units,WGS84\n" +
                "B2,7100.0,3300.0,151.0,55.76,37.63,153.0,0.01,0.02,N,N,Rover"
        )

        assertEquals(2, points.size)
        // The name joins the id, the description and a trailing number, for example B1 Base
        // followed by digits.
        assertTrue(points[0].name.matches(Regex("B1 Base \\d+")))
        assertEquals(GeoPoint(55.7512, 37.6184), points[0].coordinates)
        // The description lists the COT's local x, y and z (7012.5, 3201.25, 150.0), not its
        // elevation 152.3.
        assertEquals("Север: 7012.5, Восток: 3201.25, Высота: 150.0", points[0].description)
        assertEquals(PointIcon.Pin, points[0].icon)
        assertEquals(GeoPoint(55.76, 37.63), points[1].coordinates)
    }

    @Test
    fun aCotLineWithANumberThatIsNotOneIsSkippedAndTheOthersAreKept() {
        // B2's second field, x, does not read as a number, so only B1's point is returned.
        val points = import.execute("B1,7012.5,3201.25,150.0,55.7512,37.6184,152.3,0.01,0.02,Y,N,Base\nB2,x,3300.0,151.0,55.76,37.63,153.0,0.01,0.02,N,N,Rover")
        assertEquals(listOf(GeoPoint(55.7512, 37.6184)), points.map { it.coordinates })
    }

    @Test
    fun aLocFileOfOnePointGivesThatPointNamedByIdOrTimeWithoutDescription() {
        val points = import.execute(
            """<?xml version="1.0" encoding="us-ascii" ?>
<carlson_xml version="1.0">
<table>
  <record id="Localization Points">
    <record id="Point 1">
      <value name="Lat" value="56.3269"></value>
      <value name="Lon" value="44.0059"></value>
      <value name="Local_X" value="1.5"></value>
      <value name="Description" value=""></value>
    </record>
    <value name="Units" value="WGS84, Decimal Degrees, Metric"></value>
  </record>
</table>
</carlson_xml>"""
        )

        assertEquals(1, points.size)
        // The name is the record id plus a number; the empty Description adds nothing to it.
        assertTrue(points[0].name.matches(Regex("Point 1 \\d+")))
        assertEquals(GeoPoint(56.3269, 44.0059), points[0].coordinates)
        // Local_X 1.5 is shown, and the missing Local_Y and Local_Z read as 0.0.
        assertEquals("Север: 1.5, Восток: 0.0, Высота: 0.0", points[0].description)
    }

    @Test
    fun aLocFileThatIsNotWellFormedImportsNothing() {
        // The XML is cut off, so parsing fails and the import returns an empty list instead of
        // throwing.
        assertEquals(emptyList<Any>(), import.execute("<carlson_xml><table><record id=\"Localization Points\">"))
    }
}
