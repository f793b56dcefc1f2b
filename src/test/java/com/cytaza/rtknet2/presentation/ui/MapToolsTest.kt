package com.cytaza.rtknet2.presentation.ui

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.FabHolder
import app.map.LabeledMarker
import app.map.items.AreaOverlay
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.data.StandInsRule
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.domain.usecases.GetGgsUseCase
import com.cytaza.rtknet2.domain.usecases.SaveGgsToRepoUseCase
import com.cytaza.rtknet2.office_details.ui.DetailsOfficeDialogFragment
import com.cytaza.rtknet2.presentation.ui.MapScreen.messages
import com.cytaza.rtknet2.presentation.ui.MapScreen.start
import com.cytaza.rtknet2.presentation.ui.MapScreen.until
import com.cytaza.rtknet2.presentation.ui.coordinatesystems.CrsDialogFragment
import com.cytaza.rtknet2.presentation.ui.details.DetailsDialogFragment
import com.cytaza.rtknet2.presentation.ui.ggs.GGSDialogFragment
import com.cytaza.rtknet2.ui.AlertDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The map's own tools as MainActivity wires them, against the stand-ins: office and dealer
 * markers, saved GGS markers, the ruler, coverage circles, coordinate-system zones, the news
 * badge, the weather chip, base alerts, the "no base near" alert and the nearest stations.
 */
@RunWith(RobolectricTestRunner::class)
class MapToolsTest {
    @get:Rule
    val standIns = StandInsRule()

    /**
     * JUnit makes a new instance for each test, so this is the application of that test's
     * Robolectric environment.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Grants both location permissions on every call, so it works whether or not the test granted
     * them before, then hands the shadow LocationManager a GPS fix stamped with the current time.
     */
    private fun locate(latitude: Double, longitude: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; accuracy = 5f; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(here)
    }

    /**
     * Reified so the type check works at run time; requiring a view means the caller can read the
     * fragment's binding at once, and the first fragment matching the type and tag is returned.
     */
    private inline fun <reified F : Fragment> MainActivity.shown(tag: String? = null): F {
        until { supportFragmentManager.fragments.any { it is F && (tag == null || it.tag == tag) && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<F>().first { tag == null || it.tag == tag }
    }

    /** Taps a marker or a polygon on the map: the click listener the app gave it. */
    private fun MainActivity.tap(item: Any) {
        val map = binding.map as MapView
        // Marker and Polygon keep their click listeners in differently named private fields; a
        // polygon click also needs a point, and its first actual point is passed.
        if (item is Marker) {
            (field(item, Marker::class.java, "mOnMarkerClickListener") as Marker.OnMarkerClickListener).onMarkerClick(item, map)
        } else {
            // Anything that is not a Marker must be a Polygon, or this cast throws
            // ClassCastException.
            item as Polygon
            (field(item, Polygon::class.java, "mOnClickListener") as Polygon.OnClickListener).onClick(item, map, item.actualPoints[0])
        }
    }

    /**
     * getDeclaredField only sees fields of the class given, so type must be the class that
     * declares the field; for a LabeledMarker, Marker::class.java is passed.
     */
    private fun field(item: Any, type: Class<*>, name: String): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(item)

    @Test
    fun officeAndDealerMarkersOpenTheirDetails() {
        // commit writes synchronously, so both flags are stored before the activity reads them at
        // start.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
            .putBoolean("showGeodetikaOffices", true).putBoolean("showGeodetikaDealers", true).commit()
        val activity = start()
        // Both overlays fill in after start, two items each, and are polled.
        until { activity.officesOverlay.items.size == 2 && activity.dealersOverlay.items.size == 2 }

        // Markers are picked by exact latitude; "office" and "dealer" are the tags under which
        // shown finds each sheet.
        activity.tap(activity.officesOverlay.items.first { (it as Marker).position.latitude == 55.7558 })
        assertEquals("Геодетика Москва", activity.shown<DetailsOfficeDialogFragment>("office").geodetikaOffices!!.name)
        activity.tap(activity.dealersOverlay.items.first { (it as Marker).position.latitude == 56.8389 })
        assertEquals("ГеоУрал", activity.shown<DetailsOfficeDialogFragment>("dealer").geodetikaOffices!!.name)
    }

    @Test
    fun savedGgsPointsAreLabelledMarkersThatOpenAsSaved() {
        runBlocking {
            val koin = GlobalContext.get()
            koin.get<GetGgsUseCase>().execute(55.5, 37.4, 55.9, 38.0).forEach { koin.get<SaveGgsToRepoUseCase>().execute(it) }
        }
        val activity = start()
        // The two saved points load after start, so the overlay is polled.
        until { activity.userGgsOverlay.items.size == 2 }
        val marker = activity.userGgsOverlay.items.filterIsInstance<LabeledMarker>().first { it.label == "Царицыно" }
        assertEquals(GeoPoint(55.62, 37.71), marker.position)

        activity.tap(marker)
        val details = activity.shown<GGSDialogFragment>()
        assertEquals("Царицыно", details.binding.nameView.text.toString())
        // A hidden moreButton is what marks the sheet as opened for a saved point.
        assertEquals(View.GONE, details.binding.moreButton.visibility)
    }

    @Test
    fun rulerMeasuresBetweenItsDraggedEndsAndClears() {
        val activity = start()
        activity.binding.rulerButton.performClick()
        // Both ends exist straight after the click, with no wait needed.
        val (p1, p2) = listOf(activity.rulerPoint1!!, activity.rulerPoint2!!)
        assertEquals(View.VISIBLE, activity.binding.rulerPanel.visibility)

        // Each end dragged in turn: the line and the distance join it to the other end.
        for ((moved, to) in listOf(p2 to GeoPoint(55.79, 49.12), p1 to GeoPoint(59.93, 30.31))) {
            // The position is set first, then drag and drag-end are fired as a real drag would
            // fire them, and idle applies any update posted to the main looper.
            moved.position = to
            val drag = field(moved, Marker::class.java, "mOnMarkerDragListener") as Marker.OnMarkerDragListener
            drag.onMarkerDrag(moved)
            drag.onMarkerDragEnd(moved)
            shadowOf(Looper.getMainLooper()).idle()
            // Compared as sets, so the line may list its two points in either order.
            assertEquals(setOf(p1.position, p2.position), activity.rulerLine!!.actualPoints.toSet())
        }
        // Metres divided by 100, rounded, then divided by 10 give kilometres to one decimal:
        // 1,234,567 m gives 12345.67, rounds to 12346, and reads 1234.6.
        val km = Math.round(p1.position.distanceToAsDouble(p2.position) / 100.0) / 10.0
        assertEquals(activity.getString(R.string.ruler_distance, km.toString()), activity.binding.rulerText.text.toString())

        // While the ruler is active, this fab clears it: no end markers, an empty line and a
        // hidden panel.
        activity.binding.fabHolder.fab.performClick()
        assertTrue(activity.rulerOverlay.items.none { it is Marker } && activity.rulerLine!!.actualPoints.isEmpty())
        assertEquals(View.GONE, activity.binding.rulerPanel.visibility)
    }

    @Test
    fun coverageCircleOfTheSelectedStationGoesOnTapAndComesBackWithTheMapState() {
        // Built through a kept controller rather than start, so that the same activity can be
        // recreated below.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var activity = controller.get()
        until { activity.basesClusterOverlay.items.size == 6 }
        activity.tap(activity.basesClusterOverlay.items.first { (it as Marker).position.longitude == 49.12 })
        activity.shown<DetailsDialogFragment>()
        // Radius: 30 km times the settings' multiplier (7 by default).
        val circle = activity.radiusOverlay.items.single() as Polygon
        // Every vertex lies 210,000 m from the station, that is 30 km times 7; the 500 m tolerance
        // allows for the polygon approximating a circle.
        assertEquals(210_000.0, circle.actualPoints[0].distanceToAsDouble(GeoPoint(55.79, 49.12)), 500.0)

        // Tapping the circle removes it from the overlay at once, before the recreate.
        activity.tap(circle)
        assertTrue(activity.radiusOverlay.items.isEmpty())
        // After recreate the circle is drawn again, so the selected station comes back with the
        // saved map state.
        activity = controller.recreate().get()
        until { activity.radiusOverlay.items.size == 1 }
    }

    @Test
    fun aZoneTapHighlightsItAndOpensItsCoordinateSystem() {
        val activity = start()
        until { activity.mskOverlay.items.size == 2 }
        // The holder's first fab is shown once zones are on the map.
        assertEquals(View.VISIBLE, ((activity.binding.controls as FabHolder).firstFab as View).visibility)
        val zone = activity.mskOverlay.items.filterIsInstance<AreaOverlay>().first { it.title == "МСК-50 зона 1" }

        activity.tap(zone)
        // A tapped zone gets the highlight fill straight away, in the same call.
        assertEquals(Color.parseColor("#50000000"), zone.fillPaint.color)
        val crs = activity.shown<CrsDialogFragment>("crs")
        assertEquals("МСК-50 зона 1", crs.crsDescription)
        // The sheet finds the zone's systems on the portal.
        until { crs.binding.recyclerView.adapter?.itemCount == 2 }
        assertEquals(View.GONE, crs.binding.messageLayout.visibility)
        crs.dismiss()
        // Dismissing the sheet puts the zone's fill back to transparent.
        until { zone.fillPaint.color == Color.TRANSPARENT }
    }

    @Test
    fun newsBadgeShowsOnlyWhenTheNewsChanged() {
        val first = start()
        // On the first start no news is stored yet, so the news counts as changed and the badge
        // shows.
        until { first.binding.newsBadge.visibility == View.VISIBLE }
        // The next start finds the same news stored: no badge.
        val again = start()
        // GONE is checked only after dialogLive has a value, so that it is not just the state from
        // before the news was handled.
        until { again.viewModel.dialogLive.value != null }
        assertEquals(View.GONE, again.binding.newsBadge.visibility)
    }

    @Test
    fun weatherChipShowsTheTemperatureAtMyLocation() {
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("showWeather", true).commit()
        val activity = start()
        locate(55.75, 37.62)
        val chip = activity.binding.mapControls.weatherView
        until { chip.text.toString() == "-4.3°" }
        assertEquals(View.VISIBLE, chip.visibility)
        // Index 1 of compoundDrawables is the top drawable, in the order left, top, right, bottom.
        assertNotNull(chip.compoundDrawables[1])
    }

    @Test
    fun aBaseAlertNearMeIsShownAndAnExpiredOneIsNot() {
        val activity = start()
        // Kazan: KZN1's alert has expired.
        locate(55.79, 49.12)
        until { activity.viewModel.alertLive.value != null }
        // Real time passes and the looper is idled, so an alert snackbar would have shown by now
        // if it were going to.
        Thread.sleep(5_500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(messages(activity).none { it.startsWith("Станция") })
        // Tver: TVER is under maintenance.
        locate(56.86, 35.9)
        // The second fix is near TVER, whose alert is still current, so its message appears.
        until { activity.getString(R.string.base_alert_message, "TVER", "Станция на обслуживании") in messages(activity) }
    }

    @Test
    fun noBaseNearComesOnTheSecondOpenIsCountedOnceAndStopsAfterThree() {
        // An open far from every station: the first is not due, and is counted once.
        fun open() = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller ->
            until { controller.get().basesClusterOverlay.items.size == 6 }
            // A fix far from every station; the wait on locationLive makes sure the view model
            // received it before the counts are read.
            locate(55.03, 82.92)
            until { controller.get().viewModel.locationLive.value != null }
        }
        val first = open()
        val prefs = first.get().viewModel.settingsStore.prefs
        // Gives the open count time to be written before it is read.
        Thread.sleep(300)
        assertEquals(1, prefs.getInt("times_app_opened", 0))
        // Each open is taken down before the next, so only one activity is alive at a time.
        first.pause().stop().destroy()

        val second = open()
        // The second open shows the alert, and the first showing is counted.
        second.get().shown<AlertDialogFragment>().dismiss()
        assertEquals(2, prefs.getInt("times_app_opened", 0))
        assertEquals(1, prefs.getInt("NoBaseNearamount", 0))
        second.pause().stop().destroy()

        // The 7th open is due too, but three showings were counted already.
        prefs.edit().putInt("times_app_opened", 6).putInt("NoBaseNearamount", 3).commit()
        val seventh = open().get()
        // The same wait as for base alerts: enough time for a delayed alert to appear if it were
        // due.
        Thread.sleep(5_500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(seventh.supportFragmentManager.fragments.none { it is AlertDialogFragment })
    }

    @Test
    fun nearestStationsToALongPressedPointAndTheirCopy() {
        val activity = start()
        val point = GeoPoint(56.3269, 44.0059)
        // The long press goes through the receiver of the map's first MapEventsOverlay, read from
        // its private field.
        val events = (activity.binding.map as MapView).overlays.filterIsInstance<MapEventsOverlay>().first()
        (field(events, MapEventsOverlay::class.java, "mReceiver") as MapEventsReceiver).longPressHelper(point)
        val b = activity.binding
        // The buttons are filled after a load, so the first one's text is polled.
        until { b.stationButton1.text.isNotEmpty() }

        // The five active stations, nearest first, and the copy lists them.
        fun km(lat: Double, lon: Double) = (Math.round(GeoPoint(lat, lon).distanceToAsDouble(point) / 100.0) / 10.0).toString()
        assertEquals(activity.getString(R.string.connect_to_bs_button_text, "NNOV", km(56.3, 44.0)), b.stationButton1.text.toString())
        assertEquals(activity.getString(R.string.connect_to_bs_button_text, "KZN1", km(55.79, 49.12)), b.stationButton3.text.toString())
        assertEquals(View.VISIBLE, b.stationButton5.visibility)
        b.copyButton.performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        // Pulls the names set between double asterisks in the copied text; the order is nearest
        // first from the pressed point.
        assertEquals(listOf("NNOV", "VLAD", "KZN1", "MSK1", "SPB1"), Regex("\\*\\*(\\w+)\\*\\*").findAll(clip).map { it.groupValues[1] }.toList())
        assertTrue(clip.startsWith("Ближайшие БС к указанному месту:\n**NNOV**, " + km(56.3, 44.0) + " км"))
        // The fourth button is MSK1, fourth in that order, and its details sheet gets the station
        // as the "arg_base_station" argument.
        b.stationButton4.performClick()
        assertEquals("MSK1", (activity.shown<DetailsDialogFragment>().requireArguments().getSerializable("arg_base_station") as BaseStations).nameBS)
    }
}
