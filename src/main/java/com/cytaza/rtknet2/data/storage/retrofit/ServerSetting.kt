package com.cytaza.rtknet2.data.storage.retrofit

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor

/**
 * The one setting that points the app at other servers than the ones its code names, such as the
 * stand-ins in stubs/: the system property "rtknet.servers", e.g. "http://127.0.0.1:8089". When it
 * is set, every HTTP request goes to that server with the original host as its first path segment
 * (https://rtkhub.ru/oms becomes http://127.0.0.1:8089/rtkhub.ru/oms), and the NTRIP caster is
 * reached on that server's host. Unset, nothing changes.
 */
object ServerSetting {
    /**
     * Read on every access, so setting or clearing the property takes effect on the next request.
     * A malformed value makes toHttpUrl throw.
     */
    private val servers get() = System.getProperty("rtknet.servers")?.toHttpUrl()

    val interceptor = Interceptor { chain ->
        val request = chain.request()
        val target = servers ?: return@Interceptor chain.proceed(request)
        val url = target.newBuilder()
            .addPathSegment(request.url.host)
            .addEncodedPathSegments(request.url.encodedPath.removePrefix("/"))
            .encodedQuery(request.url.encodedQuery)
            .build()
        chain.proceed(request.newBuilder().url(url).build())
    }

    /**
     * Returns a host only. The NTRIP port is never taken from the setting.
     */
    fun ntripHost(host: String): String = servers?.host ?: host
}
