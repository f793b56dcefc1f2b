package app.ui.callbacks

import org.osmdroid.util.GeoPoint

/** Latitude and longitude under the short names UiCallback (user-point details, kind 15) reads. */
internal val GeoPoint.lat: Double get() = latitude
/**
 * Both axes are plain aliases in degrees, with no rounding or range change.
 */
internal val GeoPoint.lon: Double get() = longitude
