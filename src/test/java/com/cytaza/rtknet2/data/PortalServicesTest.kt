/*
 * Checks the app's Retrofit clients of the portal, the station hub, the GGS registry and the
 * network's site against answers served under StandInsRule. It also checks the repositories and
 * use cases built over those clients. Some clients come from standIns.api and others from
 * RetrofitProvider directly. The repository-level tests take their objects from Koin's
 * GlobalContext, so they run through the app's own wiring. The last test repoints the servers
 * setting to show that offices and dealers are then read from what the first call cached.
 */
package com.cytaza.rtknet2.data

import app.geodata.OmsRequest
import app.geodata.Point2
import com.cytaza.rtknet2.data.storage.models.Filter
import com.cytaza.rtknet2.data.storage.models.Geom
import com.cytaza.rtknet2.data.storage.models.StationSearchRequest
import com.cytaza.rtknet2.data.storage.retrofit.CatalogService
import com.cytaza.rtknet2.data.storage.retrofit.GeodetikaApi
import com.cytaza.rtknet2.data.storage.retrofit.GgsApi
import com.cytaza.rtknet2.data.storage.retrofit.RetrofitProvider
import com.cytaza.rtknet2.data.storage.retrofit.RtkHubApi
import com.cytaza.rtknet2.domain.repositories.BaseRepository
import com.cytaza.rtknet2.domain.repositories.LoginSource
import stubs.StandIns
import com.cytaza.rtknet2.domain.usecases.GetNewsUseCase
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import okhttp3.Credentials
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/**
 * The app's clients of the portal, the station hub, the GGS registry and the network's site read
 * the stand-ins' answers into their storage models (the repositories over them join the build with
 * the Room DAO methods).
 */
@RunWith(RobolectricTestRunner::class)
class PortalServicesTest {
    @get:Rule
    val standIns = StandInsRule()

    @Test
    fun portalListsAndCoordinateSystemTexts() {
        // The rule builds the client for this base address and service interface.
        val api = standIns.api("https://geodetika.ru/", GeodetikaApi::class.java)
        val dealers = runBlocking { api.getDealers() }
        assertEquals(GeoPoint(56.8389, 60.6057), dealers[0].coordinates)
        assertEquals(listOf(true, true), dealers.map { it.dealer })
        assertEquals(listOf("geodesist"), runBlocking { api.getAdmins() }.admins)

        val system = runBlocking { api.getCoordinateSystems() }.first { it.zone == "2" }
        // The system's text field is the path of its definition, and the body at that path is read
        // as raw text.
        val text = runBlocking { api.getCRSText(system.text) }.body()!!.string()
        assertEquals(true, text.startsWith("+proj=tmerc +lat_0=0 +lon_0=38.48333333333"))
        // This call returns a Response instead of throwing, so a missing path shows up as an
        // unsuccessful response.
        assertFalse(runBlocking { api.getCRSText("msk50/none.txt") }.isSuccessful)
    }

    @Test
    fun stationHubListsStationsAndFindsPointsInAnArea() {
        // Here the client comes from RetrofitProvider itself rather than from the rule.
        val api = RetrofitProvider().createRetrofit("http://rtkhub.ru/").create(RtkHubApi::class.java)
        val stations = runBlocking { api.getBaseStations() }
        assertEquals(listOf("MSK1", "TVER", "SPB1", "KZN1", "NNOV", "VLAD"), stations.map { it.nameBS })
        assertEquals(listOf(6030, 6031), stations[0].portBS)
        // The fallback takes a full address instead of a path under the base.
        val fallback = runBlocking { api.getBaseStationsFallback("https://stations.example/json-data/stations.json") }
        assertEquals(2, fallback.body()!!.size)

        // The two corners bound an area. The two points found lie inside it, and an area with no
        // points gives an empty list rather than null.
        val moscow = OmsRequest(Point2(56.0f, 37.3f), Point2(55.5f, 37.9f))
        assertEquals(listOf("Химки", "Царицыно"), runBlocking { api.getOms(moscow) }.body()!!.map { it.name })
        val empty = OmsRequest(Point2(10.0f, 10.0f), Point2(11.0f, 11.0f))
        assertEquals(emptyList<Any>(), runBlocking { api.getOms(empty) }.body())
    }

    @Test
    fun ggsRegistrySearchesAPolygonAndGivesDetails() {
        val api = RetrofitProvider().createUnsafeRetrofit("https://mdss.fppd.cgkipd.ru/").create(GgsApi::class.java)
        // The ring is closed, with its last position repeating the first as a GeoJSON polygon
        // requires, and each position puts longitude before latitude.
        val ring = listOf(listOf(37.3, 55.5), listOf(37.9, 55.5), listOf(37.9, 56.0), listOf(37.3, 56.0), listOf(37.3, 55.5))
        // The filter's code list is passed as is, and only guid, status_ref and geom are asked for
        // in each result.
        val request = StationSearchRequest(
            Filter(listOf(106, 107, 108, 109, 111, 110), listOf(Geom("Polygon", listOf(ring)))), listOf("guid", "status_ref", "geom")
        )
        // searchStations returns a Call, so execute() runs it on this thread.
        val found = api.searchStations(request).execute().body()!!
        assertEquals(listOf("6f1a0c9e-0001", "6f1a0c9e-0002"), found.entities.map { it.properties.guid })

        // The details are fetched by the guid of the second entity found.
        val details = api.getStationDetail(found.entities[1].properties.guid).execute().body()!!
        assertEquals("Царицыно", details.properties.name)
        assertEquals(listOf(37.71, 55.62), details.geometry.coordinates)
    }

    @Test
    fun siteGivesLoginsOnlyToTheAdminAndTheNewestNews() {
        val api = standIns.api("https://rtknet.ru/", CatalogService::class.java)
        // Credentials.basic builds the value of a Basic authorization header.
        val admin = Credentials.basic("admin", "rtknet2020")
        assertEquals("20271231", runBlocking { api.getLogin("surveyor1", admin) }!!.userTill)
        // With a wrong admin password the suspend call throws an HttpException, which runCatching
        // catches so its code 401 can be read.
        assertEquals(401, runCatching { runBlocking { api.getLogin("surveyor1", Credentials.basic("admin", "guess")) } }
            .exceptionOrNull().let { (it as HttpException).code() })
        // For an unknown user, getOrNull gives null whether the call returns null or throws.
        assertNull(runCatching { runBlocking { api.getLogin("nobody", admin) } }.getOrNull())

        val news = runBlocking { api.getNews(2) }
        // getNews(2) gives the two newest items, newest first.
        assertEquals(listOf(502, 501), news.map { it.id })
        assertEquals("<p>Добавлен конвертер DAM.</p>", news[0].contentNews.renderedContent)
    }

    @Test
    fun newsFromTheSiteAreStoredAndReadBackByTheNewsUseCase() {
        // The source comes from Koin, so refreshNews writes into the same news store that
        // GetNewsUseCase reads.
        val source = GlobalContext.get().get<LoginSource>()
        runBlocking { source.refreshNews() }

        val news = GetNewsUseCase(source).execute().associateBy { it.titleNews.renderedTitle }
        assertEquals(setOf("Новая станция в Казани", "Обновление приложения", "Плановые работы"), news.keys)
        // Entries are keyed by rendered title, so the date is checked for one title.
        assertEquals("2026-12-05T09:30:00", news.getValue("Обновление приложения").dateNews)
    }

    @Test
    fun officesAndDealersComeFromThePortalThenFromTheirCache() {
        val portal = GlobalContext.get().get<BaseRepository>()
        // Each call of names reads offices and dealers afresh, and orEmpty turns a null list into
        // an empty one.
        val names = { runBlocking { portal.getOffices() }.orEmpty().map { it.name } to runBlocking { portal.getDealers() }.orEmpty().map { it.name } }
        val online = names()
        assertEquals(listOf("Геодетика Москва", "Геодетика СПб") to listOf("ГеоУрал", "КазаньГео"), online)

        // The servers setting is saved, pointed at another address and restored in finally, so
        // later tests see the servers again even if the assertion fails.
        val servers = System.getProperty(StandIns.SETTING)
        System.setProperty(StandIns.SETTING, "http://127.0.0.2:9")
        try {
            // The lists must equal the online ones, so here they come from what the first call
            // cached.
            assertEquals(online, names())
        } finally {
            System.setProperty(StandIns.SETTING, servers)
        }
    }
}
