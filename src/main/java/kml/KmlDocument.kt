package kml

import android.graphics.Color
import app.map.items.AreaOverlay
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.FolderOverlay
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.InputStream

/**
 * A KML document reduced to what the coordinate-system asset holds: placemarks with a name, a
 * description and one polygon (the outer boundary's coordinates, "lon,lat[,alt]" tuples).
 * A minimal reader in place of osmbonuspack's class of the same name, which is not on Maven Central.
 */
class KmlDocument {

    /** One zone: its name, its description and its outline. */
    data class Placemark(val name: String, val description: String, val points: List<GeoPoint>)

    val placemarks = ArrayList<Placemark>()

    /** Reads the placemarks of the stream (closed afterwards); returns whether any were read. */
    fun parse(stream: InputStream): Boolean {
        stream.use {
            // With namespace awareness off, prefixed tags keep their prefix, for example
            // "kml:Placemark". substringAfter(':') strips it below.
            val parser = XmlPullParserFactory.newInstance().apply { isNamespaceAware = false }.newPullParser()
            // A null encoding lets the parser take it from the XML declaration.
            parser.setInput(it, null)
            var name = ""
            var description = ""
            var points: List<GeoPoint> = emptyList()
            // Names and descriptions outside a Placemark, such as the Document's own name, are
            // ignored.
            var inPlacemark = false
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    when (parser.name.substringAfter(':')) {
                        "Placemark" -> {
                            // Fields reset at each Placemark, so values never leak into the next
                            // one. Only the first coordinates text that yields points is kept,
                            // which means later boundaries are skipped.
                            inPlacemark = true; name = ""; description = ""; points = emptyList()
                        }
                        "name" -> if (inPlacemark) name = parser.nextText().trim()
                        "description" -> if (inPlacemark) description = parser.nextText().trim()
                        "coordinates" -> if (inPlacemark && points.isEmpty()) points = coordinates(parser.nextText())
                    }
                } else if (event == XmlPullParser.END_TAG && parser.name.substringAfter(':') == "Placemark") {
                    // Fewer than three points cannot outline a polygon, so such a placemark is
                    // dropped without error.
                    if (points.size >= 3) placemarks.add(Placemark(name, description, points))
                    inPlacemark = false
                }
                event = parser.next()
            }
        }
        /**
         * Placemarks are never cleared, so a second parse appends to the first. The result
         * reflects everything read so far.
         */
        return placemarks.isNotEmpty()
    }

    /** The zones as map polygons in one folder: a thin outline, no fill until tapped. */
    fun buildOverlay(mapView: MapView?): FolderOverlay {
        val folder = FolderOverlay()
        for (placemark in placemarks) {
            folder.add(AreaOverlay(mapView).apply {
                points = placemark.points
                title = placemark.name
                subDescription = placemark.description
                // An alpha of 200 out of 255 leaves the outline slightly see-through over the map.
                outlinePaint.color = Color.argb(200, 40, 80, 200)
                outlinePaint.strokeWidth = 3f
                fillPaint.color = Color.TRANSPARENT
            })
        }
        return folder
    }

    /**
     * Tuples are "lon,lat[,alt]" and GeoPoint takes latitude first, hence the swap. For example,
     * "37.6,55.7,0" gives GeoPoint(55.7, 37.6) and the altitude is dropped. A malformed tuple is
     * skipped, and empty text gives an empty list.
     */
    private fun coordinates(text: String): List<GeoPoint> =
        text.trim().split(Regex("\\s+")).mapNotNull { tuple ->
            val parts = tuple.split(',')
            val lon = parts.getOrNull(0)?.toDoubleOrNull()
            val lat = parts.getOrNull(1)?.toDoubleOrNull()
            if (lon != null && lat != null) GeoPoint(lat, lon) else null
        }
}
