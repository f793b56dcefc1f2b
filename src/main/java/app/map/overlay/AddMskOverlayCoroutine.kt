/*
 * Adds an overlay to the activity's mskOverlay markers and returns the list's add result; an
 * AreaOverlay first loses its tooltip and gets a MapEventListener for taps.
 */
package app.map.overlay

import app.map.items.AreaOverlay
import org.osmdroid.views.overlay.Overlay as OverlayItem
import com.cytaza.rtknet2.presentation.ui.MainActivity

suspend fun addMskOverlay(item: OverlayItem, activity: MainActivity): Boolean {
    if (item is AreaOverlay) {
        item.setTooltip(null)
        item.setTapListener(MapEventListener(activity))
    }
    return activity.mskOverlay.markers.add(item)
}
