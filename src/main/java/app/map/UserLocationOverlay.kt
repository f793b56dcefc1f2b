package app.map

import android.location.Location
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay

/**
 * The user's position on the map. Besides drawing it, every fix is handed to the listener (the
 * screen's view model), and following can be paused while a dialog is open.
 */
class UserLocationOverlay(provider: IMyLocationProvider, mapView: MapView) :
    MyLocationNewOverlay(provider, mapView) {

    /**
     * Only one listener; setting another replaces it.
     */
    private var listener: ((GeoPoint) -> Unit)? = null

    fun setLocationListener(listener: (GeoPoint) -> Unit) {
        this.listener = listener
    }

    /** The last fix, or null before the first one. */
    fun currentPoint(): GeoPoint? = myLocation

    /** Stops moving the map with the user (a dialog is open or the user moved the map). */
    fun pause() = disableFollowLocation()

    /** Stops following the user but lets a map move under way finish (disableFollowLocation stops it). */
    fun stopFollowing() {
        // Clears only the flag; the map animation already in progress keeps running.
        mIsFollowing = false
    }

    override fun onLocationChanged(location: Location?, source: IMyLocationProvider?) {
        // super runs first, so the overlay's own position is updated before the listener sees the
        // location.
        super.onLocationChanged(location, source)
        // A null location goes to super but not to the listener; the listener gets a new GeoPoint
        // each time.
        if (location != null) listener?.invoke(GeoPoint(location.latitude, location.longitude))
    }
}

