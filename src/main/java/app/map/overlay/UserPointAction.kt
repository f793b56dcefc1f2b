/*
 * Wraps one of two actions as a Function0, chosen by the public constructor that built it. A
 * UserPoint opens a details dialog for that point, while a Polygon imported as RadiusMarker is
 * removed from the activity's radius overlay.
 */
package app.map.overlay

import org.osmdroid.views.overlay.Polygon as RadiusMarker
import com.cytaza.rtknet2.domain.models.UserPoint
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.presentation.ui.userpoint.PointDetailsDialogFragment

class UserPointAction private constructor(private val activity: MainActivity, private val arg: Any, private val mode: Int) : Function0<Unit> {

    constructor(arg: UserPoint, activity: MainActivity) : this(activity, arg, 1)

    constructor(activity: MainActivity, marker: RadiusMarker) : this(activity, marker, 0)

    override fun invoke() {
        if (mode != 0) {
            PointDetailsDialogFragment().apply {
                selectedPoint = arg as UserPoint
            }.show(activity.supportFragmentManager, "PointDetails")
        } else {
            val radiusMarker = arg as RadiusMarker
            try {
                val overlay = activity.radiusOverlay
                // refresh runs only when the marker was actually present, so removing it a second
                // time does nothing.
                if (overlay.markers.remove(radiusMarker)) {
                    overlay.refresh()
                }
            } catch (e: Exception) {
            }
        }
    }
}
