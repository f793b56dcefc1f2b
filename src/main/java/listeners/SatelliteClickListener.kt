package listeners

/** The sky map's tap listener under the name SatelliteView imports. */
typealias SatelliteClickListener = app.satellite.view.SatelliteClickListener
