package com.cytaza.rtknet2.presentation.ui

import com.cytaza.rtknet2.presentation.ui.MapScreen.until
import com.cytaza.rtknet2.presentation.ui.MapScreen.start
import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.map.TileSources
import app.map.overlay.drawBaseMarkers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.data.StandInsRule
import com.cytaza.rtknet2.presentation.ui.MapScreen.messages
import com.cytaza.rtknet2.presentation.ui.details.DetailsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/** The app's start and the map's own buttons, as App and MainActivity wire them, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val standIns = StandInsRule()

    @Test
    fun startShowsTheStandInsStationsGroupedWithTheActiveCount() {
        val activity = start()

        // Grouping is the default setting: the six stations are in the cluster, none alone.
        val positions = activity.basesClusterOverlay.items.filterIsInstance<Marker>().map { it.position.latitude to it.position.longitude }
        // Compared as sets of latitude and longitude pairs, so the order in which the cluster
        // holds its markers does not matter.
        assertEquals(setOf(55.75 to 37.62, 56.86 to 35.9, 59.93 to 30.31, 55.79 to 49.12, 56.3 to 44.0, 56.13 to 40.4), positions.toSet())
        // With grouping on, the plain overlay must stay empty; any item here would be a station
        // drawn outside the cluster.
        assertEquals(0, activity.basesOverlay.items.size)
        // The count text is set after start, so it is polled; 5 and 6 fill the string's active and
        // total places.
        until { activity.binding.controls.stationCountText.text.toString() == activity.getString(R.string.stations_active_total, 5, 6) }
    }

    @Test
    fun aNullStationListIsCountedAsNoStations() {
        val activity = start()
        // No screen hands the draw a null list today, so the draw is called as the station observer calls it.
        activity.lifecycleScope.launch(Dispatchers.Default) { drawBaseMarkers(activity, null, activity.binding) }
        until { activity.binding.controls.stationCountText.text.toString() == activity.getString(R.string.stations_active_total, 0, 0) }
    }

    @Test
    fun tappingAStationMarkerOpensItsDetails() {
        val activity = start()
        val marker = activity.basesClusterOverlay.items.filterIsInstance<Marker>().first { it.position.longitude == 49.12 }
        // The listener the app set is read from Marker's private field by reflection, so the tap
        // needs no drawn map or pixel position.
        val listener = Marker::class.java.getDeclaredField("mOnMarkerClickListener").apply { isAccessible = true }
            .get(marker) as Marker.OnMarkerClickListener

        listener.onMarkerClick(marker, activity.binding.map as MapView)
        // The details dialog is added through the fragment manager and appears only after the
        // looper runs.
        until { activity.supportFragmentManager.fragments.any { it is DetailsDialogFragment } }
    }

    @Test
    fun refreshSaysWhetherTheListWasUpdated() {
        val activity = start()

        // The wait needs both the six markers back and the updated message among the snackbars.
        activity.binding.fab.performClick()
        until { activity.basesClusterOverlay.items.size == 6 && activity.getString(R.string.list_updated_message) in messages(activity) }

        // The current server setting is saved so that the finally block restores it for the tests
        // that follow, even when the wait below fails.
        val servers = System.getProperty(StandIns.SETTING)
        System.setProperty(StandIns.SETTING, "http://127.0.0.2:9")
        try {
            // Made clickable again in case the first refresh left the button not clickable.
            activity.binding.fab.isClickable = true
            activity.binding.fab.performClick()
            until { activity.getString(R.string.list_not_updated_no_connection) in messages(activity) }
        } finally {
            System.setProperty(StandIns.SETTING, servers)
        }
        // The stored list is shown again.
        until { activity.basesClusterOverlay.items.size == 6 }
    }

    @Test
    fun myLocationRecentresTheMap() {
        val app = RuntimeEnvironment.getApplication()
        // Location is granted before the activity starts, so the screen starts with location
        // allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = start()
        val here = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 56.3269; longitude = 44.0059; accuracy = 5f; time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(here)
        // The fix must reach the overlay before the button is pressed, because the recentre reads
        // its position from there.
        until { activity.locationOverlay.myLocation != null }

        activity.binding.locationButton.performClick()
        val map = activity.binding.map as MapView
        // Compared within 0.01 degrees, because the map centre after recentring need not equal the
        // fix exactly.
        until { Math.abs(map.mapCenter.latitude - 56.3269) < 0.01 && Math.abs(map.mapCenter.longitude - 44.0059) < 0.01 }
    }

    @Test
    fun tileSourceToggleCyclesAndIsKeptForTheNextStart() {
        val activity = start()
        val map = activity.binding.map as MapView
        // Mapnik is the default source.
        assertEquals(TileSourceFactory.MAPNIK, map.tileProvider.tileSource)

        // Each click advances one source: Mapnik, then OpenTopo, then ESRI.
        activity.binding.tileButton.performClick()
        assertEquals(TileSourceFactory.OpenTopo, map.tileProvider.tileSource)
        activity.binding.tileButton.performClick()
        assertEquals(TileSources.ESRI, map.tileProvider.tileSource)

        // With three sources wrapping after ESRI, the third click returns to Mapnik and the fourth
        // to OpenTopo.
        activity.binding.tileButton.performClick()
        activity.binding.tileButton.performClick()
        // A fresh activity in the same test: the source it shows can only come from the choice the
        // first one stored.
        val next = start()
        assertEquals(TileSourceFactory.OpenTopo, (next.binding.map as MapView).tileProvider.tileSource)
    }
}
