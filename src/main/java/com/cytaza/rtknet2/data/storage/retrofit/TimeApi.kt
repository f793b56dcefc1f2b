package com.cytaza.rtknet2.data.storage.retrofit

import app.geodata.TimeStorage
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The time zone at a place given as "lat,lon".
 */
interface TimeApi {

    /**
     * Not suspend, so the caller must execute or enqueue the returned Call.
     */
    @GET("v1/coordinates/{location}")
    fun getData(@Path("location") location: String): Call<TimeStorage>
}
