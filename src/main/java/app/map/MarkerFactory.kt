/*
 * Builds osmdroid overlays: point markers with centred icons and optional labels and click
 * actions, and circle outlines approximated by 60 geographic points. It also picks drawable ids
 * from station type and quality or from direction flags. createMarker and createCircle attach the
 * supplied callbacks through OverlayClickListener.
 */
package app.map

import org.osmdroid.views.overlay.Polygon

import android.content.Context
import android.graphics.Color

import com.cytaza.rtknet2.R

import java.util.ArrayList

import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

import org.osmdroid.views.MapView
import androidx.core.content.ContextCompat
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker

class MarkerFactory(val context: Context) {

    fun createMarker(
        position: GeoPoint,
        iconResId: Int,
        title: String = "",
        mapView: MapView,
        action: (() -> Unit)? = null,
    ): Marker {
        // An empty title gives a plain Marker; any other text, even a single space, gives a
        // LabeledMarker.
        val marker = if (title == "") {
            Marker(mapView)
        } else {
            LabeledMarker(mapView, title, context)
        }

        marker.position = position
        marker.icon = context.getDrawable(iconResId)
        marker.image = null

        // Centres the icon on the position instead of the default anchor.
        marker.setAnchor(0.5f, 0.5f)

        // Without an action no click listener is set.
        if (action != null) {
            marker.setOnMarkerClickListener(OverlayClickListener(action))
        }

        return marker
    }

    // Drawable resource ids by station type and quality
    fun getStatusIcon(quality: Int?, type: Int?): Int = when {
        // Branches are tested in order; a null quality counts as not 1, and a null or unlisted
        // type returns the last id. Types 4 to 7 share one pair of ids, 18 to 21 another, and 2
        // and 3 another, so type 5 with quality 0 returns the same id as type 4 with quality 0.
        type == 1 && quality == 1 -> 2131230917
        type == 1 -> 2131230918
        type == 3 && quality == 1 -> 2131230925
        type == 3 -> 2131230926
        type == 4 && quality == 1 -> 2131230919
        type == 4 -> 2131230927
        type == 5 && quality == 1 -> 2131230919
        type == 5 -> 2131230927
        type == 6 && quality == 1 -> 2131230919
        type == 6 -> 2131230927
        type == 7 && quality == 1 -> 2131230919
        type == 7 -> 2131230927
        type == 2 && quality == 1 -> 2131230925
        type == 2 -> 2131230926
        type == 21 && quality == 1 -> 2131230922
        type == 21 -> 2131230923
        type == 20 && quality == 1 -> 2131230922
        type == 20 -> 2131230923
        type == 19 && quality == 1 -> 2131230922
        type == 19 -> 2131230923
        type == 18 && quality == 1 -> 2131230922
        type == 18 -> 2131230923
        else -> 2131230928
    }

    fun getDirectionIcon(d0: Boolean, d1: Boolean, rtk: Boolean): Int = when {
        // The case with both flags set is checked first, so d0 and d1 reach their own branches
        // only when the other is false; rtk then picks between the two drawables of each branch.
        d0 && d1 -> if (!rtk) R.drawable.ic_direction_forward_rtk else R.drawable.ic_direction_forward_2d_rtk
        d0 -> if (!rtk) R.drawable.ic_direction_forward else R.drawable.ic_direction_forward_2d
        d1 -> if (!rtk) R.drawable.ic_direction_reverse_rtk else R.drawable.ic_direction_reverse_2d_rtk
        else -> if (!rtk) R.drawable.ic_direction_reverse else R.drawable.ic_direction_reverse_2d
    }

    fun createCircle(
        center: GeoPoint,
        radius: Double,
        colorRes: Int,
        mapView: MapView,
        orientation: (() -> Unit)?,
    ): Polygon {
        val circle = Polygon(mapView)
        circle.isVisible = true
        // A transparent fill leaves only the outline visible.
        circle.fillPaint.setColor(Color.TRANSPARENT)
        circle.outlinePaint.setColor(ContextCompat.getColor(context, colorRes))
        circle.setOnClickListener(OverlayClickListener(orientation))

        val earthRadius = 6378137.0
        val steps = 60
        // Bearings 0, 6, up to 354 degrees give 60 points.
        val points = ArrayList<GeoPoint>(steps)

        // Destination point at the given distance for each bearing
        for (i in 0 until 360 step (360 / steps)) {
            // Angular distance on a sphere of 6378137 m: for a radius of 100 m, d is about 1.57e-5
            // rad, so the point at bearing 0 lies about 0.0009 degrees of latitude above the
            // centre.
            val d = radius / earthRadius
            val brng = i * 0.017453292519943295
            val lat1 = center.latitude * 0.017453292519943295
            val lon1 = center.longitude * 0.017453292519943295

            val lat2 = asin(sin(lat1) * cos(d) + cos(lat1) * sin(d) * cos(brng))
            val lon2 = lon1 + atan2(
                sin(brng) * sin(d) * cos(lat1),
                cos(d) - sin(lat1) * sin(lat2)
            )

            points.add(GeoPoint(lat2 / 0.017453292519943295, lon2 / 0.017453292519943295))
        }

        circle.points = points
        circle.infoWindow = null
        return circle
    }
}
