package com.cytaza.rtknet2.domain.usecases

import app.gnss.WeatherRepositoryImpl
import geo.Coordinates
import repository.WeatherDataSource
import com.cytaza.rtknet2.domain.models.CurrentWeatherResponse

class GetWeatherCurrentUseCase(private val repo: WeatherDataSource) {

    suspend fun execute(geoPoint: Coordinates): CurrentWeatherResponse {
        // Throws ClassCastException unless repo is a WeatherRepositoryImpl.
        return (repo as WeatherRepositoryImpl).getCurrentWeather(geoPoint)
    }

}
