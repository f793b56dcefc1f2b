/*
 * Retrofit description of JSON lists under rtknetapp and of raw files under qr; all methods
 * suspend, and the typed ones throw on an HTTP error status.
 */
package com.cytaza.rtknet2.data.storage.retrofit

import app.geodata.AdminsStorage
import app.geodata.BaseAlertStorage
import app.geodata.CoordinateSystemStorage
import app.geodata.GeodetikaOfficesStorage as GeodetikaOfficeStorage
import app.geodata.HiveBaseStorage
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface GeodetikaApi {

    @GET("rtknetapp/hive_map.json")
    suspend fun getHiveBases(): List<HiveBaseStorage>

    @GET("rtknetapp/dealers.json")
    suspend fun getDealers(): List<GeodetikaOfficeStorage>

    @GET("rtknetapp/offices.json")
    suspend fun getOffices(): List<GeodetikaOfficeStorage>

    @GET("rtknetapp/rtknet_admins.json")
    suspend fun getAdmins(): AdminsStorage

    @GET("rtknetapp/base_alerts.json")
    suspend fun getBaseAlerts(): List<BaseAlertStorage>

    @GET("rtknetapp/coorsys.json")
    suspend fun getCoordinateSystems(): List<CoordinateSystemStorage>

    /**
     * encoded = true passes file through unescaped, so a value like dir/name.txt keeps its slash;
     * the Response wrapper lets callers check the status instead of catching an exception.
     */
    @GET("qr/{file}")
    suspend fun getCRSText(
        @Path(value = "file", encoded = true) file: String
    ): Response<ResponseBody>
}
