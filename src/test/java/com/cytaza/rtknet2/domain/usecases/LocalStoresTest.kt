/*
 * Saves data through the use cases into preferences-backed repositories built on the test
 * application's context. It then reads that data back through other use cases on the same
 * repository. Settings must come back equal as a whole. User points are stored under their name,
 * listed, and removed by that name.
 */
package com.cytaza.rtknet2.domain.usecases

import app.gnss.SettingsRepositoryImpl
import app.gnss.UserPointRepositoryImpl
import app.prefs.SettingsPrefs
import app.prefs.UserPointsPrefs
import com.cytaza.rtknet2.domain.models.PointIcon
import com.cytaza.rtknet2.domain.models.Settings
import com.cytaza.rtknet2.domain.models.UserPoint
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.koin.core.context.stopKoin

/** Settings and user points kept in the app's preferences, through their use cases. */
@RunWith(RobolectricTestRunner::class)
class LocalStoresTest {
    /** App started Koin for this test; the next test's App starts it again. */
    @After
    fun stopApp() = stopKoin()

    /**
     * The Robolectric application supplies the context for the preferences that both repositories
     * write to.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun savedSettingsAreReadBackWithTheSearchedLogins() {
        val repository = SettingsRepositoryImpl(SettingsPrefs(context))
        val saved = Settings(
            admin = true, haptic = false, darkMode = true, language = "en", showCoverage = false,
            showGeodetikaDealers = true, login = "ivanov", adminSearchedLogins = listOf("a1", "b2"),
            showWeather = false, tileSource = "tile_source_topo", isScreenLocked = true, radiusMultiplier = 3.5f
        )
        SaveSettingsUseCase(repository).execute(saved)

        // Every field, including the searched-logins list and the float multiplier, must come back
        // equal to what was saved.
        assertEquals(saved, GetSettingsUseCase(repository).execute())
    }

    @Test
    fun userPointsAreSavedListedAndRemoved() {
        val repository = UserPointRepositoryImpl(UserPointsPrefs(context))
        val save = SaveUserPointUseCase(repository)
        // The first argument is the key the point is stored under; the removal below uses that
        // same name.
        save.execute("Mast", UserPoint("Mast", "roof", GeoPoint(55.75, 37.62), PointIcon.Flag))
        save.execute("Well", UserPoint("Well", null, GeoPoint(59.93, 30.31), PointIcon.Pin))

        // Compared as sets, since the order of the listing is not asserted; Well's null
        // description must come back null.
        assertEquals(
            setOf(
                UserPoint("Mast", "roof", GeoPoint(55.75, 37.62), PointIcon.Flag),
                UserPoint("Well", null, GeoPoint(59.93, 30.31), PointIcon.Pin)
            ),
            GetUserPointsUseCase(repository).execute().toSet()
        )

        // Removing Mast by its name must leave only Well in the listing.
        RemoveUserPointUseCase(repository).execute("Mast")
        assertEquals(listOf("Well"), GetUserPointsUseCase(repository).execute().map { it.name })
    }
}
