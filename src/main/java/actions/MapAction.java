package actions;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * An action run when a map marker is tapped (e.g. zooming to the GGS search frame). perform
 * returns whether the tap was handled.
 */
public interface MapAction extends Marker.OnMarkerClickListener {
    boolean perform();

    /**
     * Ignores marker and map; perform's result tells osmdroid whether the tap was handled.
     */
    @Override
    default boolean onMarkerClick(Marker marker, MapView mapView) {
        return perform();
    }
}
