/*
 * Retrofit calls that fetch one GGS station by guid and search stations with a posted JSON body;
 * both return Calls that the caller runs.
 */
package com.cytaza.rtknet2.data.storage.retrofit

import app.geodata.GGSStorage as GgsStorage
import app.geodata.GeoJSONResponseStorage as GeoJsonResponseStorage
import com.cytaza.rtknet2.data.storage.models.StationSearchRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface GgsApi {

    @GET("api/v1/ggsstation/{guid}")
    fun getStationDetail(@Path("guid") guid: String): Call<GgsStorage>

    @POST("api/v1/GGSStation/Search")
    fun searchStations(@Body request: StationSearchRequest): Call<GeoJsonResponseStorage>
}
