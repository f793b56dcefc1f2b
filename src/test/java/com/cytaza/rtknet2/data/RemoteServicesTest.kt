/*
 * Runs the use cases over remote services against servers answered under StandInsRule. The
 * services are satellites, weather, the geomagnetic forecast, time zones, EPSG names and
 * parameters, and the caster's login check and source table. Each test builds its repository from
 * a client the rule makes for the service's base address, wraps it in the use case and checks the
 * parsed values. withServersDown runs a block with the servers unreachable. This shows which calls
 * then give null, an empty list or a timeout result instead of throwing.
 */
package com.cytaza.rtknet2.data

import app.gnss.EpsgRepository
import app.gnss.TimezoneRepositoryImpl
import app.gnss.KpForecastParser
import app.gnss.NtripClient
import app.gnss.SatelliteRepository
import app.gnss.WeatherRepositoryImpl
import com.cytaza.rtknet2.data.storage.retrofit.EpsgApi
import com.cytaza.rtknet2.data.storage.retrofit.ForecastService
import com.cytaza.rtknet2.data.storage.retrofit.SatelliteService
import com.cytaza.rtknet2.data.storage.retrofit.TimeApi
import com.cytaza.rtknet2.data.storage.retrofit.WeatherApi
import com.cytaza.rtknet2.domain.models.SatelliteCategory
import com.cytaza.rtknet2.domain.models.ServerResponse
import com.cytaza.rtknet2.domain.usecases.CheckLoginUseCase
import com.cytaza.rtknet2.domain.usecases.GetGeomagneticForecastUseCase
import com.cytaza.rtknet2.domain.usecases.GetLocalTimezoneUseCase
import com.cytaza.rtknet2.domain.usecases.GetNameByEPSGUseCase
import com.cytaza.rtknet2.domain.usecases.GetParametersByEPSGUseCase
import com.cytaza.rtknet2.domain.usecases.GetSatellitesUseCase
import com.cytaza.rtknet2.domain.usecases.GetUserBasesUseCase
import com.cytaza.rtknet2.domain.usecases.GetWeatherCurrentUseCase
import com.cytaza.rtknet2.domain.usecases.GetWeatherForecastUseCase
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The use cases over the remote services, against the stand-ins of stubs/. */
@RunWith(RobolectricTestRunner::class)
class RemoteServicesTest {
    @get:Rule
    val standIns = StandInsRule()

    /**
     * Runs the block with the rule's servers unreachable and returns the block's result.
     */
    private fun <T> withServersDown(block: () -> T) = standIns.withServersDown(block)

    @Test
    fun satellitesAboveAPointComeFromEveryConstellationThatIsInView() {
        val api = standIns.api("https://api.n2yo.com/rest/v1/satellite/", SatelliteService::class.java)
        // The point is passed as latitude, then longitude.
        val satellites = runBlocking { GetSatellitesUseCase(SatelliteRepository(api)).execute(55.75, 37.62) }

        val byId = satellites.associateBy { it.satelliteId }
        // Each satellite's category is expected to match the constellation it belongs to.
        assertEquals(SatelliteCategory.GPS, byId[40294]?.category)
        assertEquals(SatelliteCategory.GLONASS, byId[41330]?.category)
        assertEquals(SatelliteCategory.QZSS, byId[42738]?.category)
        // Below the horizon: a GPS satellite over the Pacific and a Galileo one over the south.
        assertFalse(byId.containsKey(43873))
        assertFalse(byId.containsKey(43055))
    }

    @Test
    fun aSatelliteLoadCancelledAsItsRequestStartsEndsCancelled() {
        val repository = SatelliteRepository(standIns.api("https://api.n2yo.com/rest/v1/satellite/", SatelliteService::class.java))
        var goneOn = false
        runBlocking {
            // The coroutine cancels its own job before calling the load. The load must stop by
            // throwing CancellationException at its first cancellation check, so goneOn is never
            // set. runBlocking does not rethrow a child's cancellation, so the test goes on to the
            // assertion.
            launch {
                cancel()
                repository.loadSatellites(GeoPoint(55.75, 37.62), SatelliteCategory.GPS)
                goneOn = true
            }
        }
        assertFalse(goneOn)
    }

    @Test
    fun weatherIsTheNearestPlacesAndNullWhenTheServiceIsDown() {
        val repository = WeatherRepositoryImpl(standIns.api("https://api.open-meteo.com/", WeatherApi::class.java))
        val current = runBlocking { GetWeatherCurrentUseCase(repository).execute(GeoPoint(55.7, 37.5)) }
        // The value is compared with a delta of 0.0, so the parsed temperature must be exact.
        assertEquals(-4.3, current!!.currentWeather.temperature, 0.0)
        assertEquals(71, current.currentWeather.weatherCode)

        // The daily lists are parallel, so the first date belongs with the first maximum
        // temperature.
        val daily = runBlocking { GetWeatherForecastUseCase(repository).execute(GeoPoint(54.9, 83.1)) }!!.daily
        assertEquals(listOf(-15.0, -12.4, -16.8), daily.maxTemperatures)
        assertEquals(listOf("2026-12-12", "2026-12-13", "2026-12-14"), daily.dates)

        // With the service down the use case gives null instead of throwing.
        assertNull(withServersDown { runBlocking { GetWeatherCurrentUseCase(repository).execute(GeoPoint(55.7, 37.5)) } })
    }

    @Test
    fun kpForecastGivesThreeDaysOfEightIntervals() {
        // The forecast client is made with plain = true, and KpForecastParser turns its answer
        // into days.
        val service = standIns.api("https://services.swpc.noaa.gov/", ForecastService::class.java, plain = true)
        val forecast = runBlocking { GetGeomagneticForecastUseCase(KpForecastParser(service)).execute() }!!

        assertEquals(listOf("Dec 12", "Dec 13", "Dec 14"), forecast.map { it.date })
        // Each day holds eight values, one for each three-hour interval.
        assertEquals(listOf(3.33, 4.0, 4.67, 5.0, 4.33, 3.67, 3.0, 2.67), forecast[1].forecast)
    }

    @Test
    fun timeZoneOfAPoint() {
        val repository = TimezoneRepositoryImpl(standIns.api("https://api.wheretheiss.at/", TimeApi::class.java))
        // The answer is an IANA zone identifier, or null when the service is down.
        assertEquals("Asia/Novosibirsk", runBlocking { GetLocalTimezoneUseCase(repository).execute(GeoPoint(55.1, 82.5)) })
        assertNull(withServersDown { runBlocking { GetLocalTimezoneUseCase(repository).execute(GeoPoint(55.1, 82.5)) } })
    }

    @Test
    fun epsgNamesComeFromTheBundledListThenTheRegistry() {
        // The repository also takes the application, which it uses for its bundled list.
        val repository = EpsgRepository(standIns.api("https://apps.epsg.org/", EpsgApi::class.java), RuntimeEnvironment.getApplication())
        val names = GetNameByEPSGUseCase(repository)
        // 28407 is in the bundled list, so it is found with the registry down.
        assertEquals("Pulkovo 1942 / Gauss-Kruger zone 7", withServersDown { runBlocking { names.execute(28407) } })
        // This code is found with the registry reachable.
        assertEquals("WGS 84 / UTM zone 37N", runBlocking { names.execute(32637) })
        // An unknown code gives null rather than an error.
        assertNull(runBlocking { names.execute(99999) })

        // The parameters are read by position, and index 1 is the longitude of natural origin.
        val parameters = runBlocking { GetParametersByEPSGUseCase(repository).execute(28408) }!!
        assertEquals("Longitude of natural origin", parameters[1].name)
        assertEquals(45.0, parameters[1].parameterValue, 0.0)
        assertEquals(8500000.0, parameters[3].parameterValue, 0.0)
    }

    @Test
    fun loginCheckTellsTheCastersAnswersApart() {
        val check = CheckLoginUseCase(NtripClient())
        // Each caster answer maps to its own result, so a good pair gives OK while a wrong
        // password and an unknown user are told apart.
        assertEquals(ServerResponse.OK, check.execute("surveyor1", "fieldwork"))
        assertEquals(ServerResponse.WRONG_PASSWORD, check.execute("surveyor1", "guess"))
        assertEquals(ServerResponse.WRONG_LOGIN, check.execute("stranger", "fieldwork"))
        // Empty credentials give NO_DATA, and an unreachable caster gives TIMEOUT.
        assertEquals(ServerResponse.NO_DATA, check.execute("", ""))
        assertEquals(ServerResponse.TIMEOUT, withServersDown { check.execute("surveyor1", "fieldwork") })
    }

    @Test
    fun sourceTableListsTheVisibleStationsNearestFirst() {
        val bases = GetUserBasesUseCase(NtripClient())
        // With no position the expected list is in identifier order. Near the given point the
        // nearest station, TVER, comes first.
        assertEquals(listOf("KZN1", "MSK1", "SPB1", "TVER"), bases.execute(null).map { it.identifier })
        assertEquals(listOf("TVER", "MSK1", "SPB1", "KZN1"), bases.execute(GeoPoint(56.8, 35.9)).map { it.identifier })
        // With the caster unreachable the list is empty rather than an error.
        assertTrue(withServersDown { bases.execute(null) }.isEmpty())
    }
}
