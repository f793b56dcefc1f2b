/*
 * Retrofit calls that fetch the base-station list, either directly or from a caller-given URL, and
 * post an OMS request.
 */
package com.cytaza.rtknet2.data.storage.retrofit

import app.geodata.BaseStationsStorage
import app.geodata.OmsRequest
import app.geodata.OmsStorage
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface RtkHubApi {
    @GET("json-data/rtknet.json")
    suspend fun getBaseStations(): List<BaseStationsStorage>

    /**
     * An absolute url replaces the base URL, while a relative one is resolved against it.
     */
    @GET
    suspend fun getBaseStationsFallback(@Url url: String): Response<List<BaseStationsStorage>>

    @POST("/oms")
    suspend fun getOms(@Body request: OmsRequest): Response<List<OmsStorage>>
}
