package app.map.items

import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.util.GeoPoint

/** A tap on the bare map clears the temporary layers (the GGS search and its frame). */
interface OverlayClearListener : MapEventsReceiver {
    fun onOverlaysCleared(): Boolean

    override fun singleTapConfirmedHelper(p: GeoPoint): Boolean = onOverlaysCleared()

    /**
     * Long presses are not consumed, so other receivers still get them.
     */
    override fun longPressHelper(p: GeoPoint): Boolean = false
}
