package app.format

import formatting.formatCoordinate

/**
 * Coordinate texts of the GGS and user-point screens (the class keeps the name the code imports;
 * formatting.DateFormatter is the same object).
 */
object DateFormatter {
    /** A latitude or longitude with 6 decimals, e.g. 55.751244; null gives an empty text. */
    @JvmStatic
    fun format(value: Double?): String = value?.formatCoordinate() ?: ""

    /** The same text as [format], under the name GgsFunction and UiCallback use. */
    @JvmStatic
    fun formatCoordinate(value: Double?): String = format(value)

    /**
     * A distance in metres as kilometres rounded to one decimal, e.g. 12345.0 -> 12.3 (the
     * stations keep it in distanceBS and show it with "km").
     */
    @JvmStatic
    fun formatDistance(metres: Double): Double = Math.round(metres / 100.0) / 10.0
    /** The list and details icon of a satellite: one solid colour per constellation. */
    @JvmStatic
    @androidx.annotation.DrawableRes
    fun satelliteIcon(satellite: com.cytaza.rtknet2.domain.models.Satellite): Int =
        when (satellite.category) {
            // Each listed constellation maps to its own drawable. Any other category falls to
            // ic_sat_other, so a new SatelliteCategory value shows the generic icon until a branch
            // is added here.
            com.cytaza.rtknet2.domain.models.SatelliteCategory.GPS -> com.cytaza.rtknet2.R.drawable.ic_sat_gps
            com.cytaza.rtknet2.domain.models.SatelliteCategory.GLONASS -> com.cytaza.rtknet2.R.drawable.ic_sat_glonass
            com.cytaza.rtknet2.domain.models.SatelliteCategory.GALILEO -> com.cytaza.rtknet2.R.drawable.ic_sat_galileo
            com.cytaza.rtknet2.domain.models.SatelliteCategory.BEIDOU -> com.cytaza.rtknet2.R.drawable.ic_sat_beidou
            com.cytaza.rtknet2.domain.models.SatelliteCategory.IRNSS -> com.cytaza.rtknet2.R.drawable.ic_sat_irnss
            com.cytaza.rtknet2.domain.models.SatelliteCategory.QZSS -> com.cytaza.rtknet2.R.drawable.ic_sat_qzss
            else -> com.cytaza.rtknet2.R.drawable.ic_sat_other
        }
}
