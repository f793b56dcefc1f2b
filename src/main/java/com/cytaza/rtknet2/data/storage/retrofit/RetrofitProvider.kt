package com.cytaza.rtknet2.data.storage.retrofit

import org.osmdroid.util.GeoPoint
import app.json.CoordinatesDeserializer
import app.tls.TrustAllHostnameVerifier
import app.tls.TrustAllManager
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * RetrofitProvider - Creates Retrofit instances for different use cases.
 */
class RetrofitProvider {

    // Every client goes through the server setting, so the stand-ins can take the place of the hosts.
    private val client = okhttp3.OkHttpClient.Builder().addInterceptor(ServerSetting.interceptor).build()

    /**
     * The mapper is built on first use and shared by every JSON Retrofit. Unknown properties are
     * ignored, so extra server fields do not fail parsing.
     */
    private val objectMapper: ObjectMapper by lazy {
        val mapper = ObjectMapper()
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

        // Register the custom coordinate deserializer
        val module = SimpleModule()
        // GeoPoint fields are read through CoordinatesDeserializer instead of Jackson's default
        // bean mapping.
        module.addDeserializer(GeoPoint::class.java, CoordinatesDeserializer(GeoPoint::class.java))
        mapper.registerModule(module)
        mapper
    }

    /**
     * Create Retrofit with plain text converter (no JSON conversion).
     */
    fun createPlainRetrofit(baseUrl: String): Retrofit {
        // This has only the scalars converter, so its interfaces must use String or primitive
        // bodies, not models.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
    }

    /**
     * Create Retrofit with Jackson JSON converter.
     */
    fun createRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(JacksonConverterFactory.create(objectMapper))
            .build()
    }

    /**
     * Create Retrofit that trusts all SSL certificates.
     */
    fun createUnsafeRetrofit(baseUrl: String): Retrofit {
        // Full request and response bodies are logged, but only for this client.
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        // Any failure while setting up the TLS context is rethrown wrapped in a RuntimeException,
        // so callers see no checked exception.
        val sslConfigClient = try {
            val trustAllCerts = arrayOf<javax.net.ssl.TrustManager>(TrustAllManager())
            val sslContext = javax.net.ssl.SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, java.security.SecureRandom())
            val sslSocketFactory = sslContext.socketFactory

            // Step 1: Build a temporary builder for SSL configuration only
            val sslBuilder = okhttp3.OkHttpClient.Builder()
                .sslSocketFactory(sslSocketFactory, trustAllCerts[0] as javax.net.ssl.X509TrustManager)
                .hostnameVerifier(TrustAllHostnameVerifier())
            sslBuilder.build()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

        // Step 2: Build the final client using newBuilder pattern
        val unsafeClient = sslConfigClient.newBuilder()
            .addInterceptor(ServerSetting.interceptor)
            .addInterceptor(loggingInterceptor)
            .build()

        // This uses the same shared mapper as createRetrofit, so the same JSON rules apply.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(unsafeClient)
            .addConverterFactory(JacksonConverterFactory.create(objectMapper))
            .build()
    }
}
