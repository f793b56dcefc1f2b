package com.cytaza.rtknet2.data.storage.retrofit

import app.geodata.LoginDataStorage
import app.geodata.NewsDataStorage
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The network's site: the subscription of a login (asked with the app's admin credentials) and
 * the latest news posts.
 */
interface CatalogService {

    /**
     * auth is sent verbatim as the Authorization header. With Retrofit, a non-2xx reply throws,
     * and null means an empty body.
     */
    @GET("api/login/{id}")
    suspend fun getLogin(@Path("id") id: String, @Header("Authorization") auth: String): LoginDataStorage?

    @GET("wp-json/wp/v2/posts")
    suspend fun getNews(@Query("per_page") count: Int): List<NewsDataStorage>
}
