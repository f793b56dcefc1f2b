package app.util

import helpers.CommonUtils
import icons.StationIcons

/** Helpers the GGS dialog (GgsFunction) and the station details (DispatchFunction 8) call. */
object Utils {
    /** The icon of a GGS point; see [StationIcons.iconFor]. */
    @JvmStatic
    fun getGgsIcon(classRef: Int?, status: Int?): Int = StationIcons.iconFor(classRef, status)

    /** The time of day in a time zone; see [CommonUtils.formatTime]. */
    @JvmStatic
    fun formatTimeInZone(zoneId: String, millis: Long): String = CommonUtils.formatTime(zoneId, millis)
}
