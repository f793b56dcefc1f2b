/*
 * Suspends while fetching the current weather for a point by delegating to the concrete
 * WeatherRepositoryImpl, and returns its result, which may be null. The injected repository must
 * be that class or the cast fails.
 */
package com.cytaza.rtknet2.domain.usecases

import app.gnss.WeatherRepositoryImpl
import org.osmdroid.util.GeoPoint as Coordinates
import com.cytaza.rtknet2.domain.repositories.WeatherDataSource
import com.cytaza.rtknet2.domain.models.CurrentWeatherResponse

class GetWeatherCurrentUseCase(private val repo: WeatherDataSource) {

    suspend fun execute(geoPoint: Coordinates): CurrentWeatherResponse? {
        return (repo as WeatherRepositoryImpl).getCurrentWeather(geoPoint)
    }

}
