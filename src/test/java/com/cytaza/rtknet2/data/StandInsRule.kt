package com.cytaza.rtknet2.data

import com.cytaza.rtknet2.presentation.ui.MapScreen
import com.cytaza.rtknet2.data.storage.retrofit.RetrofitProvider
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import stubs.StandIns

/**
 * Starts the stand-in servers of stubs/ (once per JVM); [api] builds a client the way the app does.
 * After each test it stops the Koin that App started for it, so the next test's App can start its own.
 */
class StandInsRule : ExternalResource() {
    override fun before() {
        StandIns.start()
    }

    override fun after() {
        stopKoin()
    }

    fun <T> api(baseUrl: String, service: Class<T>, plain: Boolean = false): T {
        val provider = RetrofitProvider()
        // plain chooses createPlainRetrofit; both come from the same RetrofitProvider the app
        // uses.
        val retrofit = if (plain) provider.createPlainRetrofit(baseUrl) else provider.createRetrofit(baseUrl)
        return retrofit.create(service)
    }

    /** Runs the main looper until [done] holds (the loads run on IO threads and post back). */
    fun until(done: () -> Boolean) = MapScreen.until(done)

    /** Runs [block] with the server setting pointing at a host where nothing listens. */
    fun <T> withServersDown(block: () -> T): T {
        val servers = System.getProperty(StandIns.SETTING)
        System.setProperty(StandIns.SETTING, "http://127.0.0.2:9")
        try {
            return block()
        } finally {
            // Restored even when block throws, so a failing test does not leave the dead host for
            // the next one.
            System.setProperty(StandIns.SETTING, servers)
        }
    }
}
