package com.cytaza.rtknet2.data.storage.retrofit

import app.geodata.SatelliteResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Satellites of one category above a place (observer at sea level, 90 degrees search radius).
 */
interface SatelliteService {

    /**
     * lat and lon go into the path through Double.toString, so 0.0001 becomes "1.0E-4".
     */
    @GET("above/{lat}/{lon}/0/90/{category}/")
    suspend fun getSatellites(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
        @Path("category") category: Int,
        @Query("apiKey") token: String
    ): SatelliteResponse?
}
