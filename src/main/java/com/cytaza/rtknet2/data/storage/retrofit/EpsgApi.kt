/*
 * Describes two Retrofit GET calls, one by EPSG code and one by conversion id; each returns a Call
 * that the caller must execute or enqueue.
 */
package com.cytaza.rtknet2.data.storage.retrofit

import app.geodata.EPSGDataStorage as EpsgDataStorage
import app.geodata.EPSGProjectionStorage as EpsgProjectionStorage
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface EpsgApi {

    @GET("api/v1/ProjectedCoordRefSystem/{epsg}")
    fun getData(@Path("epsg") epsg: String): Call<EpsgDataStorage>

    @GET("api/v1/Conversion/{id}")
    fun getProjection(@Path("id") id: String): Call<EpsgProjectionStorage>
}
