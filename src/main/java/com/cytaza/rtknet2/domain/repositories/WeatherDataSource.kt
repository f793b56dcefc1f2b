package com.cytaza.rtknet2.domain.repositories

import com.cytaza.rtknet2.domain.models.CurrentWeatherResponse
import com.cytaza.rtknet2.domain.models.WeatherResponse
import org.osmdroid.util.GeoPoint

/**
 * Current and daily weather at a place; null when the service gave nothing usable.
 */
interface WeatherDataSource {
    /**
     * Current and daily weather are separate calls, so one can be null while the other is not.
     */
    suspend fun getCurrentWeather(location: GeoPoint): CurrentWeatherResponse?

    suspend fun getDailyWeather(location: GeoPoint): WeatherResponse?
}
