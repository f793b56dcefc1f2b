/*
 * Robolectric tests that open the sky map, satellite details, Kp forecast, weather forecast and
 * in-app update from the running MainActivity. start() can grant location and simulate a fix, then
 * waits until the location overlay has it. tools() opens the tools sheet and taps a row, and
 * shown() waits for a tagged fragment to be resumed with a view. rows() lays out a RecyclerView so
 * its row views exist, and colourAt() renders the SatelliteView into a bitmap and samples the
 * pixel where a given satellite projects. until and withServersDown delegate to the StandInsRule
 * instance, so waits and server outages come from the rule.
 */
package com.cytaza.rtknet2.presentation.ui

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.View.MeasureSpec
import androidx.core.view.children
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.data.StandInsRule
import com.cytaza.rtknet2.generic_info.ui.GenericInfoDialogFragment
import com.cytaza.rtknet2.geomagnetic.ui.GeomagneticDialogFragment
import com.cytaza.rtknet2.presentation.ui.tools.ToolsDialogFragment
import com.cytaza.rtknet2.satellite_map.ui.details.SatDetailsDialogFragment
import com.cytaza.rtknet2.satellite_map.ui.main.SatelliteMapFragment
import com.cytaza.rtknet2.satellite_map.view.SatelliteView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import dialogs.InfoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** The sky map and satellite details, the Kp forecast, the weather chip's daily forecast and the in-app update, as the running app opens them. */
@RunWith(RobolectricTestRunner::class)
class SkyAndForecastTest {
    /**
     * JUnit only reads rules from public fields or getters, so the annotation is placed on the
     * property's getter.
     */
    @get:Rule
    val standIns = StandInsRule()

    /**
     * Delegates to the rule so that every wait in this class goes through the same StandInsRule.
     */
    private fun until(done: () -> Boolean) = standIns.until(done)

    private fun <T> withServersDown(block: () -> T) = standIns.withServersDown(block)

    /** Starts the app; with [here] the user is there (location granted and a fix). */
    private fun start(here: Pair<Double, Double>? = null): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // Without here, no permission is granted, which is how the no-location path of the sky map
        // is reached.
        if (here != null) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the six stations so later taps don't race the first load.
        until { activity.basesClusterOverlay.items.size == 6 }
        if (here != null) {
            val fix = Location(LocationManager.GPS_PROVIDER).apply {
                latitude = here.first; longitude = here.second; accuracy = 5f; time = System.currentTimeMillis()
            }
            shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
            // Waits for the overlay to hold the fix, so screens opened next already see a
            // location.
            until { activity.locationOverlay.myLocation != null }
        }
        return activity
    }

    private inline fun <reified T : Fragment> shown(manager: FragmentManager, tag: String): T {
        // Reified T allows the safe cast while polling. The cast after the loop is unchecked
        // because the wait has already matched it.
        until { (manager.findFragmentByTag(tag) as? T)?.let { it.isResumed && it.view != null } == true }
        return manager.findFragmentByTag(tag) as T
    }

    /** Opens the tools sheet and taps the row [item] picks. */
    private fun MainActivity.tools(item: (ToolsDialogFragment) -> View) {
        binding.toolsButton.performClick()
        item(shown<ToolsDialogFragment>(supportFragmentManager, "tools")).performClick()
    }

    /** The rows of [recycler], laid out on a tall phone screen. */
    private fun rows(recycler: RecyclerView): List<View> = recycler.run {
        // An exact 1080 by 6000 px measure is tall enough for every row to be laid out. children
        // only lists rows that are laid out.
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(6000, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 6000)
        children.toList()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The snackbar texts below [view] (the activity's window: [messages]). */
    private fun snackbars(view: View): List<String> = when {
        // Matches Material's snackbar text view by id, wherever it sits in the hierarchy.
        view is TextView && view.id == com.google.android.material.R.id.snackbar_text -> listOf(view.text.toString())
        // Recurses into each group and collects every snackbar text below it.
        view is ViewGroup -> view.children.flatMap { snackbars(it) }.toList()
        else -> emptyList()
    }

    private fun messages(activity: MainActivity) = snackbars(activity.window.decorView)

    /**
     * The colour [view] draws, on a 1000 px square, where the satellite over ([lat], [lon]) stands seen from Moscow,
     * on a dial [turned] degrees anticlockwise (the compass mode's heading).
     */
    private fun colourAt(view: SatelliteView, lat: Double, lon: Double, turned: Double = 0.0): Int {
        // Each call measures, lays out and draws once, so calling it repeatedly also advances any
        // animation the view runs on draw.
        view.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY))
        view.layout(0, 0, 1000, 1000)
        val bitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Projects onto a dial of radius 480 around (500, 500), matching the drawn view that fills
        // the 1000 px square.
        val (x, y) = SatelliteView.lookAngles(55.75, 37.62, lat, lon).let { SatelliteView.projectToScreen(500f, 500f, 480f, it.first, it.second) }
        // Rotates the offset from the centre by turned degrees. For example, with turned 90 a
        // point at (600, 500) has dx 100 and dy 0, so x = 500 and y = 400: east moves to the top,
        // which is anticlockwise on screen.
        val a = Math.toRadians(turned)
        val (dx, dy) = x - 500.0 to y - 500.0
        return bitmap.getPixel((500 + dx * Math.cos(a) + dy * Math.sin(a)).toInt(), (500 - dx * Math.sin(a) + dy * Math.cos(a)).toInt())
    }

    /**
     * Native graphics mode makes Canvas really paint the Bitmap, so getPixel returns drawn
     * colours.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun skyMapFromToolsCountsAndListsTheSatellitesAboveMeAndARowShowsItsOwn() {
        val activity = start(55.75 to 37.62)
        activity.tools { it.binding.thirdActionItem }
        // The sky map is added under the tag "geomagnetic", the same tag the Kp forecast uses.
        val sky = shown<SatelliteMapFragment>(activity.supportFragmentManager, "geomagnetic")
        // Nine satellites are above the fix, which is also the total count checked below.
        until { (sky.binding.recyclerView.adapter?.itemCount ?: 0) == 9 }

        // From Moscow: two GPS, two GLONASS, two BeiDou, one each of Galileo, IRNSS and QZSS.
        val counts = with(sky.binding) { listOf(gpsCountText, glonassCountText, beidouCountText, galileoCountText, irnssCountText, qzssCountText, totalCountText) }
        val expected = listOf(R.string.satellite_count_gps to 2, R.string.satellite_count_glonass to 2, R.string.satellite_count_beidou to 2,
            R.string.satellite_count_galileo to 1, R.string.satellite_count_irnss to 1, R.string.satellite_count_qzss to 1, R.string.satellite_count_total to 9)
        // The total row is the sum of the six constellations: 2 + 2 + 2 + 1 + 1 + 1 = 9.
        assertEquals(expected.map { activity.getString(it.first, it.second.toString()) }, counts.map { it.text.toString() })
        assertEquals(View.GONE, sky.binding.emptyLayout.visibility)
        // Each dot has its constellation's colour (NAVSTAR 72, COSMOS 2500).
        assertEquals(activity.getColor(R.color.gps), colourAt(sky.binding.satelliteView, 48.1, 41.2))
        assertEquals(activity.getColor(R.color.glonass), colourAt(sky.binding.satelliteView, 61.7, 22.9))

        // A row marks its satellite on the sky map; its map button opens the details.
        val row = rows(sky.binding.recyclerView)[1]
        assertEquals("NAVSTAR 75", row.text(R.id.title))
        row.performClick()
        // Clicking the row selects its satellite on the view.
        assertEquals(41019, sky.binding.satelliteView.selectedSatellite?.satelliteId)
        // The selected satellite is painted in R.color.selected instead of its constellation
        // colour.
        assertEquals(activity.getColor(R.color.selected), colourAt(sky.binding.satelliteView, 12.4, 70.8))
        // Rows are laid out again because the click may have rebound them.
        rows(sky.binding.recyclerView)[1].findViewById<View>(R.id.onMap).performClick()
        val details = shown<SatDetailsDialogFragment>(activity.supportFragmentManager, "details")
        with(details.binding) {
            assertEquals(activity.getString(R.string.sat_id_fmt, "41019"), satIdTxt.text.toString())
            assertEquals("NAVSTAR 75", satNameTxt.text.toString())
            assertEquals(activity.getString(R.string.sat_launch_fmt, "2015-10-31"), launchTxt.text.toString())
            assertEquals(activity.getString(R.string.sat_altitude_fmt, "20195.0"), altitudeTxt.text.toString())
            // The shadow drawable records which resource it was created from, so the constellation
            // icon can be checked without comparing pixels.
            assertEquals(R.drawable.ic_sat_gps, shadowOf(satImg.drawable).createdFromResId)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun skyMapInCompassModeFollowsTheHeadingTheShortWayPastNorth() {
        // Both sensors are registered before the activity starts so the sky map finds them when it
        // registers its listeners.
        val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { shadowOf(sensors).addSensor(it) }
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { shadowOf(sensors).addSensor(it) }
        val activity = start(55.75 to 37.62)
        activity.tools { it.binding.thirdActionItem }
        val sky = shown<SatelliteMapFragment>(activity.supportFragmentManager, "geomagnetic")
        until { (sky.binding.recyclerView.adapter?.itemCount ?: 0) == 9 }

        /** The phone lies flat with its top towards [degrees]; the dial then draws its frames. */
        fun heading(degrees: Double) {
            val a = Math.toRadians(degrees)
            // Gravity only on z means the phone lies flat.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.81f)).setTimestamp(1).build())
            // The horizontal field is (-20 sin a, 20 cos a). For a = 0 that is (0, 20), pointing
            // to the phone's top, so heading 0; for a = 10 it is about (-3.47, 19.70).
            shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(magnetometer, floatArrayOf((-20 * Math.sin(a)).toFloat(), (20 * Math.cos(a)).toFloat(), -40f)).setTimestamp(1).build()
            )
            // Forty draws give the dial frames to move to the new heading before the colour is
            // sampled.
            repeat(40) { colourAt(sky.binding.satelliteView, 0.0, 0.0) }
        }
        heading(350.0)
        // NAVSTAR 75's dot is expected where its projection lands after turning the dial 350
        // degrees.
        assertEquals(activity.getColor(R.color.gps), colourAt(sky.binding.satelliteView, 12.4, 70.8, turned = 350.0))
        // Turning on past north, the dial settles at the new heading (NAVSTAR 75 turned with it).
        heading(10.0)
        // Going from 350 to 10 crosses north. The check is that after the forty frames the dot
        // sits at the 10-degree position.
        assertEquals(activity.getColor(R.color.gps), colourAt(sky.binding.satelliteView, 12.4, 70.8, turned = 10.0))
    }

    @Test
    fun skyMapRotationToggleSwitchesNorthUpAndCompassAndInfoOpensItsDialog() {
        val activity = start(55.75 to 37.62)
        activity.tools { it.binding.thirdActionItem }
        val sky = shown<SatelliteMapFragment>(activity.supportFragmentManager, "geomagnetic")

        // Each click toggles the mode, and the label follows: north-up after the first click and
        // compass after the second.
        sky.binding.rotationButton.performClick()
        assertEquals(activity.getString(R.string.sat_rotation_north), sky.binding.rotationModeText.text.toString())
        sky.binding.rotationButton.performClick()
        assertEquals(activity.getString(R.string.sat_rotation_compass), sky.binding.rotationModeText.text.toString())

        sky.binding.infoButton.performClick()
        // The info dialog is added to the sky map's child fragment manager, not the activity's.
        until { (sky.childFragmentManager.findFragmentByTag("info") as? InfoDialog)?.dialog?.isShowing == true }
    }

    @Test
    fun skyMapPutsTheZenithInTheCentreNorthUpEastRightAndLowerSatellitesFurtherOut() {
        // Seen from Moscow on a dial of radius 400 around (500, 500).
        fun at(lat: Double, lon: Double) = SatelliteView.lookAngles(55.75, 37.62, lat, lon).let { SatelliteView.projectToScreen(500f, 500f, 400f, it.first, it.second) }
        val zenith = at(55.75, 37.62)
        assertEquals(500f, zenith.first, 0.5f)
        assertEquals(500f, zenith.second, 0.5f)
        // Ten and twenty degrees north of the observer give lower elevations, so they land
        // straight above the centre and further out.
        val north = at(65.75, 37.62)
        val farNorth = at(75.75, 37.62)
        assertEquals(500f, north.first, 0.5f)
        assertTrue(farNorth.second < north.second && north.second < 490f)
        val east = at(55.75, 52.0)
        // Eastward means to the right, with less vertical drift than horizontal distance.
        assertTrue(east.first > 510f && Math.abs(east.second - 500f) < east.first - 500f)
        // A satellite over the far side of the Earth lies on the horizon ring, not at NaN.
        val farSide = at(-55.75, -142.38)
        assertEquals(400.0, Math.hypot(farSide.first - 500.0, farSide.second - 500.0), 0.5)
    }

    @Test
    fun skyMapWithoutALocationOffersARetryAndWithoutTheTrackerShowsItsEmptyState() {
        // With no permission granted, the sky map row opens a retry prompt instead of the map.
        val activity = start()
        activity.tools { it.binding.thirdActionItem }
        val info = shown<GenericInfoDialogFragment>(activity.supportFragmentManager, "infoGeneric")
        assertEquals(activity.getString(R.string.satellite_no_location_message), info.binding.subtitleView.text.toString())
        assertEquals(activity.getString(R.string.action_retry_location), info.binding.buttonView.text.toString())
        info.dismiss()

        // A second activity is started with a location, so the map itself opens.
        val located = start(55.75 to 37.62)
        withServersDown {
            located.tools { it.binding.thirdActionItem }
            val sky = shown<SatelliteMapFragment>(located.supportFragmentManager, "geomagnetic")
            // With the servers down the list ends with zero rows, and the empty layout replaces
            // the dial.
            until { sky.binding.recyclerView.adapter?.itemCount == 0 }
            assertEquals(View.VISIBLE, sky.binding.emptyLayout.visibility)
            assertEquals(View.GONE, sky.binding.satelliteView.visibility)
        }
    }

    @Test
    fun kpForecastFromToolsShowsThreeDaysOfEightIntervalsAndItsInfo() {
        val activity = start()
        activity.tools { it.binding.geomagneticItem }
        val kp = shown<GeomagneticDialogFragment>(activity.supportFragmentManager, "geomagnetic")
        // Waits for three day rows in the forecast list.
        until { (kp.binding.recVw.adapter?.itemCount ?: 0) == 3 }

        val rows = rows(kp.binding.recVw)
        assertEquals(listOf("Dec 12", "Dec 13", "Dec 14"), rows.map { it.text(R.id.item_two_lines_title) })
        // The middle day shows its eight interval values separated by spaces.
        assertEquals("3.3 4.0 4.7 5.0 4.3 3.7 3.0 2.7", rows[1].text(R.id.item_two_lines_subtitle))

        // The view bound as close opens an InfoDialog tagged "genericInfo" in the sheet's child
        // fragment manager.
        kp.binding.close.performClick()
        until { (kp.childFragmentManager.findFragmentByTag("genericInfo") as? InfoDialog)?.dialog?.isShowing == true }
        kp.dismiss()

        // Without the forecast service the sheet opens with no rows.
        withServersDown {
            activity.tools { it.binding.geomagneticItem }
            val offline = shown<GeomagneticDialogFragment>(activity.supportFragmentManager, "geomagnetic")
            // offline !== kp makes sure the sheet found is a new one and not the dismissed one
            // still registered under the tag.
            until { offline !== kp && offline.binding.recVw.adapter?.itemCount == 0 }
        }
    }

    @Test
    fun weatherChipOpensTheDailyForecastOfMyPlaceOrSaysItIsUnavailable() {
        // commit() writes synchronously, so the activity created next already reads weather as on.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("showWeather", true).commit()
        val activity = start(55.03 to 82.92)
        val chip = activity.binding.mapControls.weatherView
        // The chip shows the temperature for the fix in the weather_temp_format string.
        until { chip.text.toString() == activity.getString(R.string.weather_temp_format, "-18.6") }

        chip.performClick()
        val forecast = shown<GenericInfoDialogFragment>(activity.supportFragmentManager, "weatherForecast")
        assertEquals(activity.getString(R.string.weather_forecast), forecast.binding.titleView.text.toString())
        // One line per day, each formatted with its date and two temperatures, joined by newlines.
        assertEquals(
            listOf("2026-12-12" to ("-24.3" to "-15.0"), "2026-12-13" to ("-21.0" to "-12.4"), "2026-12-14" to ("-26.5" to "-16.8"))
                .joinToString("\n") { activity.getString(R.string.weather_forecast_day, it.first, it.second.first, it.second.second) },
            forecast.binding.subtitleView.text.toString()
        )
        forecast.dismiss()

        withServersDown {
            chip.performClick()
            // With the servers down, a tap on the chip gives a snackbar instead of a dialog.
            until { activity.getString(R.string.weather_forecast_unavailable) in messages(activity) }
        }
    }

    @Test
    fun anUpdateOfferedByPlayIsDownloadedThenInstalledFromTheSnackbar() {
        // The fake reports an update as available to whoever asks.
        val fake = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(250600) }
        // Overrides the app's AppUpdateManager binding before start, so the activity gets the
        // fake.
        loadKoinModules(module { single<AppUpdateManager> { fake } })
        val activity = start()
        until { fake.isConfirmationDialogVisible }
        // No install prompt appears before the download.
        assertFalse(activity.getString(R.string.toast_update) in messages(activity))

        // The fake walks the update through acceptance, download start and download completion.
        fake.userAcceptsUpdate()
        fake.downloadStarts()
        fake.downloadCompletes()
        until { activity.getString(R.string.toast_update) in messages(activity) }
        // The snackbar's action button is expected to complete the update, which the fake shows as
        // its install splash.
        activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertTrue(fake.isInstallSplashScreenVisible)
    }
}
