package weather

import helpers.CommonUtils

/**
 * The weather chip's icon for a WMO weather code, under the name the map's weather callback
 * imports; the mapping itself is CommonUtils.getWeatherIcon (shared with the station details).
 */
object WeatherIcons {
    /**
     * Static, so Java callers reach it without going through INSTANCE.
     */
    @JvmStatic
    fun iconFor(code: Int): Int = CommonUtils.getWeatherIcon(code)
}
