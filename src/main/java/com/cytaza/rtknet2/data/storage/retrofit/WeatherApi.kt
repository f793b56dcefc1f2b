/*
 * Two Retrofit calls to the same v1/forecast path, told apart only by their query parameters.
 */
package com.cytaza.rtknet2.data.storage.retrofit

import app.geodata.CurrentWeatherResponseStorage
import app.geodata.WeatherResponseStorage
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Current weather and the daily forecast at a place.
 */
interface WeatherApi {

    /**
     * Suspends the caller until the reply arrives and throws HttpException on a non-2xx status;
     * currentWeather is sent as true or false.
     */
    @GET("v1/forecast")
    suspend fun getCurrentWeather(
        @Query("latitude") lat: Double,
        @Query("longitude") lon: Double,
        @Query("current_weather") currentWeather: Boolean,
        @Query("timezone") timezone: String
    ): CurrentWeatherResponseStorage

    /**
     * daily goes out as one URL-encoded query value.
     */
    @GET("v1/forecast")
    suspend fun getDailyWeather(
        @Query("latitude") lat: Double,
        @Query("longitude") lon: Double,
        @Query("daily") daily: String,
        @Query("timezone") timezone: String
    ): WeatherResponseStorage
}
