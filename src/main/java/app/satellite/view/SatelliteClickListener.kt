package app.satellite.view

import com.cytaza.rtknet2.domain.models.Satellite

/** A satellite tapped on the sky map (SatelliteView) or picked in the list. */
fun interface SatelliteClickListener {
    /**
     * The single abstract method, so a lambda can implement the interface.
     */
    fun onSatelliteClick(satellite: Satellite)

    /** The list's selection reaches the sky map's listener the same way as a tap on the map. */
    fun onSatelliteSelected(satellite: Satellite) = onSatelliteClick(satellite)
}
