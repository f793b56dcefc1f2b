/*
 * Robolectric tests of the settings sheet as a user reaches it: start() builds MainActivity and
 * waits for its six stations, and openSettings() taps the tools button and then the settings row,
 * returning the sheet only once its switches match the activity's loaded settings. Most tests
 * change switches, close the sheet and then call restarted(), which waits for the new activity
 * that the shared controller holds and for its stations to be drawn again. They then check the map
 * overlays, window flags, AppCompatDelegate state and the "settings" SharedPreferences file.
 * start() must run first, because restarted() and currentSheet() read the controller it assigns.
 */
package com.cytaza.rtknet2.presentation.ui

import com.cytaza.rtknet2.presentation.ui.MapScreen.messages
import com.cytaza.rtknet2.presentation.ui.MapScreen.until
import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.KeyEvent
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.cytaza.rtknet2.R
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import com.cytaza.rtknet2.data.StandInsRule
import com.cytaza.rtknet2.presentation.ui.settings.SettingsDialogFragment
import com.cytaza.rtknet2.presentation.ui.tools.ToolsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The settings sheet, opened from the tools sheet of the running app, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * JUnit only reads rules from public fields or getters, so the annotation is placed on the
     * Kotlin property's getter.
     */
    @get:Rule
    val standIns = StandInsRule()

    /**
     * Assigned by start(). The tests depend on controller.get() returning the new instance after
     * the settings recreate the activity, which is what restarted() and currentSheet() wait for.
     */
    private lateinit var controller: ActivityController<MainActivity>

    private fun start(): MainActivity {
        // setup() takes the activity through create, start, resume and visible before the test
        // touches any views.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // By default the six stations sit in the cluster overlay, which means they are grouped.
        until { activity.basesClusterOverlay.items.size == 6 }
        return activity
    }

    /** Opens the settings sheet the way a user does: the tools button, then its settings row. */
    private fun openSettings(activity: MainActivity): SettingsDialogFragment {
        activity.binding.toolsButton.performClick()
        // The tools sheet is added asynchronously, so its binding is only read once its view
        // exists.
        until { (activity.supportFragmentManager.findFragmentByTag("tools") as? ToolsDialogFragment)?.view != null }
        val tools = activity.supportFragmentManager.findFragmentByTag("tools") as ToolsDialogFragment
        tools.binding.settingsItem.performClick()
        until { shown(activity, "settings") }
        val sheet = activity.supportFragmentManager.findFragmentByTag("settings") as SettingsDialogFragment
        // The sheet's settings arrive from an IO load.
        until { sheet.view != null && sheet.binding.mapSettings.groupLayer.isChecked == activity.viewModel.settingsLive.value!!.groupBases }
        return sheet
    }

    /**
     * Returns true only when a fragment with this tag exists, is resumed and has a view. A missing
     * fragment gives null, which "== true" turns into false.
     */
    private fun shown(activity: MainActivity, tag: String): Boolean =
        activity.supportFragmentManager.findFragmentByTag(tag)?.let { it.isResumed && it.view != null } == true

    /**
     * This is the file the app writes its settings to, so tests read the saved keys back from it
     * directly.
     */
    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** The activity now on screen (the settings restart it) once its stations are drawn again. */
    private fun restarted(old: MainActivity): MainActivity {
        // Compares by identity: the wait ends only when the controller holds a different
        // MainActivity object.
        until { controller.get() !== old }
        val activity = controller.get()
        // Counts stations instead of cluster items because after a restart the stations may be
        // drawn ungrouped.
        until { stations(activity) == 6 }
        return activity
    }

    /** How many stations the map shows (grouped or not). */
    private fun stations(activity: MainActivity): Int =
        (activity.basesClusterOverlay.items + activity.basesOverlay.items).filterIsInstance<org.osmdroid.views.overlay.Marker>()
            .map { it.position.latitude to it.position.longitude }.toSet().size

    /** The settings sheet now shown (a theme change may have recreated it), once its settings arrived. */
    private fun currentSheet(): SettingsDialogFragment {
        var sheet: SettingsDialogFragment? = null
        // Looks the fragment up again on every check, since a night-mode change can replace it
        // with a new instance.
        until {
            sheet = controller.get().supportFragmentManager.findFragmentByTag("settings") as? SettingsDialogFragment
            // If currentSettings throws, the sheet is treated as still loading rather than failing
            // the test.
            sheet?.let { it.isResumed && it.view != null && runCatching { it.currentSettings }.isSuccess } == true
        }
        return sheet!!
    }

    private fun close(sheet: SettingsDialogFragment) {
        // Closing the sheet is what applies the map settings, so tests close it before looking for
        // a restart.
        sheet.dismiss()
        // Idling the main looper runs the pending dismiss transaction and whatever the close posts
        // before the test continues.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun switchesTakeEffectOnTheMapWhenTheSheetCloses() {
        val app = RuntimeEnvironment.getApplication()
        // Location is granted before start so that the weather chip can appear once a fix arrives.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val first = start()
        val sheet = openSettings(first)
        with(sheet.binding) {
            // Each click toggles a switch. groupLayer goes from grouped to ungrouped, as the wait
            // after the restart shows.
            mapSettings.groupLayer.performClick()
            mapSettings.ggsOnMap.performClick()
            mapSettings.ggsDealersOnMap.performClick()
            appSettings.weatherFlow.performClick()
            appSettings.orientationLock.performClick()
            appSettings.screenOnLock.performClick()
        }
        // Everything toggled above takes effect on close, which triggers the activity restart that
        // restarted() waits for.
        close(sheet)

        val activity = restarted(first)
        // Ungrouped: each station is a marker of its own.
        until { stations(activity) == 6 && activity.basesClusterOverlay.items.isEmpty() }
        // The two map switches clicked above (ggsOnMap and ggsDealersOnMap) fill the offices and
        // dealers overlays.
        until { activity.officesOverlay.items.isNotEmpty() && activity.dealersOverlay.items.isNotEmpty() }
        // orientationLock is expected to set the requested orientation to locked, and screenOnLock
        // to set keepScreenOn on the map view.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, activity.requestedOrientation)
        assertTrue(activity.binding.map.keepScreenOn)
        // With weather on, a location brings the weather chip.
        val here = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 55.75; longitude = 37.62; accuracy = 5f; time = System.currentTimeMillis()
        }
        // The shadow LocationManager delivers this fix to the app's registered listeners.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(here)
        until { activity.binding.mapControls.weatherView.visibility == View.VISIBLE }
        // Each redraw replaces the ungrouped markers: one a station.
        assertEquals(6, activity.basesOverlay.items.size)
        // The dealers (kept from before the restart, then reloaded) and the offices: one marker a place.
        for (layer in listOf(activity.dealersOverlay, activity.officesOverlay)) {
            val places = layer.items.filterIsInstance<org.osmdroid.views.overlay.Marker>().map { it.position.latitude to it.position.longitude }
            // If the number of distinct positions equals the item count, no place has two markers.
            assertEquals(places.toSet().size, layer.items.size)
        }
    }

    @Test
    fun sheetShowsWhatWasSavedWhenOpenedAgain() {
        val first = start()
        val sheet = openSettings(first)
        with(sheet.binding) {
            // The stored radius 7 is the bar's step 6 of 9; one step right makes it 8.
            assertEquals(6, mapSettings.sbRadiusMultiplier.progress)
            // With a maximum of 9, AbsSeekBar's key step is max(1, round(9/20)) = 1, so progress
            // goes from 6 to 7, which the sheet stores as radius 8.
            mapSettings.sbRadiusMultiplier.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
            // Turning coverage off is saved when the sheet closes, like the radius.
            mapSettings.switchCoverage.performClick()
            // Coverage off takes the radius controls away.
            until { mapSettings.sbRadiusMultiplier.visibility == View.GONE && mapSettings.llRadiusMultiplierText.visibility == View.GONE }
            // The app section is saved at once, before the sheet closes.
            appSettings.haptic.performClick()
            // The default of true makes this pass only if false was actually written.
            assertFalse(prefs().getBoolean("haptic", true))
        }
        close(sheet)

        // Opens the sheet again on the activity recreated by the close, so every value shown comes
        // from storage.
        val again = openSettings(restarted(first))
        with(again.binding) {
            assertFalse(mapSettings.switchCoverage.isChecked)
            assertEquals(View.GONE, mapSettings.sbRadiusMultiplier.visibility)
            // Progress 7 read back matches the stored radius 8 checked at the end.
            assertEquals(7, mapSettings.sbRadiusMultiplier.progress)
            assertFalse(appSettings.haptic.isChecked)
            // Turning coverage back on shows the bar again, and the radius stored before stays 8.
            mapSettings.switchCoverage.performClick()
            assertEquals(View.VISIBLE, mapSettings.sbRadiusMultiplier.visibility)
        }
        assertEquals(8f, prefs().getFloat("radiusMultiplier", 0f), 0.001f)
    }

    @Test
    fun languageIsStoredAndTheScreenRestartsInIt() {
        val first = start()
        val sheet = openSettings(first)
        // The language row is drawn in the theme's text colour, not a transparent one.
        val row = sheet.binding.appSettings.languageSpinner.getChildAt(0) as TextView
        // Alpha above 0x80 means the text is more than half opaque. The hex colour is the
        // assertion's failure message.
        assertTrue(Integer.toHexString(row.currentTextColor), android.graphics.Color.alpha(row.currentTextColor) > 0x80)
        // Choosing entry 2 stores the "en-US" tag and makes the app restart the screen in that
        // locale.
        sheet.binding.appSettings.languageSpinner.setSelection(2)
        val activity = restarted(first)
        assertEquals("en-US", prefs().getString("language", null))
        // The locale is applied app-wide through AppCompatDelegate, not only saved.
        assertEquals("en-US", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // The screens speak English: the map's station count, the sheet's title and its rows.
        until { "Active stations: 5 of 6" in texts(activity.window.decorView) }
        val english = openSettings(activity)
        assertEquals("Settings", english.binding.header.title.text.toString())
        // The sheet is a dialog, so its texts are read from the dialog's own window and not the
        // activity's.
        assertTrue(texts(english.dialog!!.window!!.decorView).containsAll(listOf("App language", "Group base stations", "Keep the screen on")))
    }

    /** The texts shown in [root] now. */
    private fun texts(root: View): List<String> = ArrayList<String>().also { found ->
        fun walk(view: View) {
            // A hidden view hides its whole subtree, so returning here also skips every child.
            if (!view.isShown) return
            if (view is TextView) found.add(view.text.toString())
            // Walks the children depth first, so texts come out in layout order.
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
    }

    @Test
    fun themeIconsStoreAndApplyTheNightMode() {
        start()
        // Uses controller.get() because start()'s result is discarded.
        openSettings(controller.get())
        (currentSheet().binding.iconSection.firstItem).performClick()
        // The first icon stores dark mode and applies MODE_NIGHT_YES at once.
        assertTrue(prefs().getBoolean("darkMode", false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // The sheet is fetched again because the night-mode change may have recreated it.
        currentSheet().binding.iconSection.secondItem.performClick()
        assertFalse(prefs().getBoolean("darkMode", true))
        // Picking an explicit theme also clears defaultTheme. The third icon sets it back and
        // follows the system.
        assertFalse(prefs().getBoolean("defaultTheme", true))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        currentSheet().binding.iconSection.thirdItem.performClick()
        assertTrue(prefs().getBoolean("defaultTheme", false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        // The chosen icon is marked with a background.
        assertTrue(currentSheet().binding.iconSection.thirdItem.background != null)
    }

    @Test
    fun resetPutsBackTheDefaults() {
        val sheet = openSettings(start())
        with(sheet.binding) {
            // Turns grouping and coverage off, then taps the reset row (secondItem).
            mapSettings.groupLayer.performClick()
            mapSettings.switchCoverage.performClick()
            versionSection.secondItem.performClick()
            // The sheet shows the defaults at once.
            assertTrue(mapSettings.groupLayer.isChecked)
            assertTrue(mapSettings.switchCoverage.isChecked)
        }
        // The defaults are written to storage as well: grouping on, coverage on and a radius
        // multiplier of 1.
        assertTrue(prefs().getBoolean("groupBases", false))
        assertTrue(prefs().getBoolean("showCoverage", false))
        assertEquals(1f, prefs().getFloat("radiusMultiplier", 0f), 0.001f)
    }

    @Test
    fun mapCacheRowSavesAndReloadsTheMap() {
        val activity = start()
        val sheet = openSettings(activity)
        sheet.binding.mapSettings.groupLayer.performClick()
        // The first version row saves at once instead of waiting for the sheet to close, as the
        // next assertion shows.
        sheet.binding.versionSection.firstItem.performClick()
        assertFalse(prefs().getBoolean("groupBases", true))
        // The map is reloaded with the saved settings: the stations come back ungrouped.
        until { activity.basesOverlay.items.size == 6 && activity.basesClusterOverlay.items.isEmpty() }
        // The coordinate-system row shows the activity's current system name in the
        // settings_current_crs format.
        assertEquals(activity.getString(R.string.settings_current_crs, activity.currentCoordinateSystemName()), (sheet.binding.versionSection.coordinateSystemView as TextView).text.toString())
        // The confirmation is looked for in the dialog's window, where the sheet is shown.
        until { activity.getString(R.string.settings_saved) in messages(sheet.dialog!!.window!!.decorView) }
    }

    @Test
    fun versionRowShowsTheAppVersion() {
        val sheet = openSettings(start())
        // The version row formats R.string.app_version with the app's version name.
        assertEquals(sheet.getString(R.string.app_version, "2.5.32.250503"), (sheet.binding.versionSection.thirdItem as TextView).text.toString())
    }
}
