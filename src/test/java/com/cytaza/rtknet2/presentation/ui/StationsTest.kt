/*
 * Robolectric tests of the station list, station details, place and coordinate searches, the
 * user-port list and the no-base-near alert, all opened from MainActivity through MapScreen.start.
 * The helpers find fragments by type among the activity's fragments. tool() opens a tools-sheet
 * row, tapStation() calls a map marker's own click listener, row() lays out a list so a row view
 * exists, and locate() pushes a GPS fix. Location only reaches the app after allowLocation().
 * startedIntent() takes the next intent the app started, so successive calls read successive
 * intents.
 */
package com.cytaza.rtknet2.presentation.ui

import com.cytaza.rtknet2.presentation.ui.MapScreen.until
import com.cytaza.rtknet2.presentation.ui.MapScreen.start
import android.net.Uri
import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.geomagnetic.MultiTypeAdapter
import app.quaveto.ui.MultiTypeListAdapter
import app.stations.StationsAdapter
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.data.StandInsRule
import com.cytaza.rtknet2.domain.models.UserBases
import com.cytaza.rtknet2.domain.usecases.GetCurrentBaseStationListUseCase
import com.cytaza.rtknet2.domain.usecases.GetSettingsUseCase
import com.cytaza.rtknet2.presentation.ui.coordinatesearch.CoordinateSearchDialogFragment
import com.cytaza.rtknet2.presentation.ui.details.DetailsDialogFragment
import com.cytaza.rtknet2.presentation.ui.list.ListDialogFragment
import com.cytaza.rtknet2.presentation.ui.search.SearchDialogFragment
import com.cytaza.rtknet2.presentation.ui.tools.ToolsDialogFragment
import com.cytaza.rtknet2.presentation.ui.userport.UserPortDialogFragment
import com.cytaza.rtknet2.ui.AlertDialogFragment
import coordinatesearch.CoordinateSearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** The base-station screens as MainActivity opens them, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class StationsTest {
    /**
     * JUnit only reads rules from public fields or getters, so the annotation is placed on the
     * property's getter.
     */
    @get:Rule
    val standIns = StandInsRule()

    private inline fun <reified F : Fragment> MainActivity.shown(): F {
        var found: F? = null
        // Takes the first fragment of type F that has a view, skipping ones still being created.
        // found is set inside the condition so it can be returned.
        until { found = supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.view != null }; found != null }
        return found!!
    }

    /**
     * Waits until no fragment of type F is still added, which is how tests confirm a sheet closed.
     */
    private inline fun <reified F : Fragment> MainActivity.gone() =
        until { supportFragmentManager.fragments.none { it is F && it.isAdded } }

    /** Opens a Tools-sheet row the way a user does: the Tools button, then the row. */
    private fun MainActivity.tool(row: (com.cytaza.rtknet2.databinding.ToolsDialogBinding) -> View) {
        // The tools sheet is found by type, and the lambda picks which row of its binding to
        // click.
        binding.toolsButton.performClick()
        row(shown<ToolsDialogFragment>().binding).performClick()
    }

    /** Taps the station's marker on the map (the listener the app gave it). */
    private fun MainActivity.tapStation(longitude: Double): DetailsDialogFragment {
        // Matches the marker by exact longitude and throws if none is in the cluster overlay. This
        // relies on the stations being grouped.
        val marker = basesClusterOverlay.items.filterIsInstance<Marker>().first { it.position.longitude == longitude }
        // Reads the listener through reflection from the non-public field mOnMarkerClickListener,
        // so the tap runs exactly the code the app attached.
        val listener = Marker::class.java.getDeclaredField("mOnMarkerClickListener").apply { isAccessible = true }
            .get(marker) as Marker.OnMarkerClickListener
        listener.onMarkerClick(marker, binding.map as MapView)
        // The fragment type is inferred from the return type, DetailsDialogFragment.
        return shown()
    }

    private fun MainActivity.centre() = (binding.map as MapView).mapCenter

    /**
     * The tolerance is a hundredth of a degree, enough for map centres that are animated or
     * rounded.
     */
    private fun near(a: Double, b: Double) = Math.abs(a - b) < 0.01

    /** Lays a list out so that its rows exist, and returns the row at [position]. */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, which
        // throws here.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun ListDialogFragment.names(): List<String> =
        (binding.recyclerView.adapter as StationsAdapter).items.map { it.nameBS }

    private fun ListDialogFragment.distanceText(position: Int): String =
        binding.recyclerView.row(position).findViewById<TextView>(R.id.item_station_distance).text.toString()

    private fun locate(latitude: Double, longitude: Double) {
        val app = RuntimeEnvironment.getApplication()
        val here = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; accuracy = 5f; time = System.currentTimeMillis()
        }
        // The shadow LocationManager delivers the fix to the app's listeners.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(here)
    }

    private fun allowLocation() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Robolectric removes each intent as it returns it, and returns null when none is left.
     */
    private fun startedIntent(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    // ---- Station list ----

    @Test
    fun stationListSearchesByNamePlaceAndPortAndShowsTheEmptyState() {
        // Permission is granted but no fix is sent, so distances stay unknown.
        allowLocation()
        val activity = start()
        activity.tool { it.listItem }
        val list = activity.shown<ListDialogFragment>()
        until { list.binding.recyclerView.adapter?.itemCount == 6 }
        // No location fix yet: no row knows its distance.
        assertEquals(activity.getString(R.string.distance_unknown), list.distanceText(0))

        // Matching ignores case. A part of a place name and a port number also find their station,
        // as the next checks show.
        list.binding.searchInput.setText("kzn")
        assertEquals(listOf("KZN1"), list.names())
        list.binding.searchInput.setText("ПЕТЕРБ")
        assertEquals(listOf("SPB1"), list.names())
        list.binding.searchInput.setText("6031")
        assertEquals(listOf("MSK1"), list.names())
        assertEquals(View.GONE, list.binding.b.visibility)
        // No match gives an empty list and the your_stations empty text.
        list.binding.searchInput.setText("нет такой")
        assertEquals(emptyList<String>(), list.names())
        assertEquals(activity.getString(R.string.your_stations), list.binding.emptyText.text.toString())
        // Clearing the search brings back all six rows.
        list.binding.searchInput.setText("")
        assertEquals(6, list.names().size)
        assertEquals(View.VISIBLE, list.binding.b.visibility)

        // A fix at Vladimir: once the distances are stored, the list tells each in kilometres.
        list.dismiss()
        activity.gone<ListDialogFragment>()
        // The fix is at Vladimir.
        locate(56.13, 40.4)
        val stored = KoinJavaComponent.get<GetCurrentBaseStationListUseCase>(GetCurrentBaseStationListUseCase::class.java)
        // Waits until the stored station list has a distance for every station, since the list
        // reads distances from storage.
        until { stored.execute().all { it.distanceBS != null } }
        activity.tool { it.listItem }
        val again = activity.shown<ListDialogFragment>()
        until { again.binding.recyclerView.adapter?.itemCount == 6 }
        // Rounds to tenths of a kilometre: metres / 100, rounded, then / 10. For example 12345 m
        // gives round(123.45) = 123, which is 12.3 km.
        val km = Math.round(GeoPoint(55.75, 37.62).distanceToAsDouble(GeoPoint(56.13, 40.4)) / 100.0) / 10.0
        // The text is formatted with "%.1f км" in the default locale, the same way the app shows
        // it.
        assertEquals(activity.getString(R.string.from_me, String.format(Locale.getDefault(), "%.1f км", km)), again.distanceText(again.names().indexOf("MSK1")))
    }

    @Test
    fun offlineButtonListsTheOfflineStationsAndARowOpensItsDetailsOnTheMap() {
        val activity = start()
        // The offline button opens the list filtered to offline stations, and only TVER is
        // offline.
        activity.binding.mapControls.offlineView.performClick()
        val list = activity.shown<ListDialogFragment>()
        until { list.binding.recyclerView.adapter?.itemCount == 1 }
        assertEquals(listOf("TVER"), list.names())

        // A row click opens the station's details, closes the list and centres the map on that
        // station.
        list.binding.recyclerView.row(0).performClick()
        val details = activity.shown<DetailsDialogFragment>()
        assertEquals("TVER", details.binding.tvName.text.toString())
        activity.gone<ListDialogFragment>()
        until { near(activity.centre().latitude, 56.86) && near(activity.centre().longitude, 35.9) }
    }

    @Test
    fun theStarOnARowSavesAFavouriteThatIsListedFirstAndUnderTheFavouritesFilter() {
        val activity = start()
        // The map's favourites button opens the list on the favourites: none yet.
        activity.binding.favouritesButton.performClick()
        var list = activity.shown<ListDialogFragment>()
        until { list.binding.emptyText.text.toString() == activity.getString(R.string.your_list) }
        // This click turns the filter off, so all six stations are listed.
        list.binding.favouritesButton.performClick()
        assertEquals(6, list.names().size)

        // Taps the star on KZN1's row.
        list.binding.recyclerView.row(list.names().indexOf("KZN1")).findViewById<View>(R.id.favourite_button).performClick()
        until { (list.binding.recyclerView.adapter as StationsAdapter).items.first { it.nameBS == "KZN1" }.favouriteBS }
        // The favourite is saved beyond the list: the activity's station data updates too.
        until { activity.viewModel.stationsLive.value!!.first { it.nameBS == "KZN1" }.favouriteBS }
        list.dismiss()
        activity.gone<ListDialogFragment>()

        activity.tool { it.listItem }
        list = activity.shown()
        until { list.binding.recyclerView.adapter?.itemCount == 6 }
        // Favourites are sorted to the top of the full list.
        assertEquals("KZN1", list.names().first())
        list.binding.favouritesButton.performClick()
        assertEquals(listOf("KZN1"), list.names())
    }

    // ---- Station details ----

    @Test
    fun detailsOfAnOfflineStationShowItsCardAlertAndReportMail() {
        val activity = start()
        // Longitude 35.9 is TVER's marker.
        val details = activity.tapStation(35.9)
        with(details.binding) {
            assertEquals("TVER", tvName.text.toString())
            assertTrue(tvCoordinates.text.toString().startsWith("56.86"))
            assertEquals("Тверь", tvPlace.text.toString())
            assertEquals("6030", tvPort.text.toString())
            // The report button is shown for an offline station.
            assertEquals(View.VISIBLE, btnReport.visibility)
        }
        // The station's alert (hide-if-online, but the station is offline) shows as a message,
        // and its icon in the card once expanded (collapsed is the default).
        until { details.viewModel.hasAlert.value == true }
        // The card is collapsed by default, so the indicator is hidden until the card is expanded.
        assertFalse(details.binding.content.activeAlertIndicator.isShown)
        details.binding.btnExpand.performClick()
        assertTrue(details.binding.content.activeAlertIndicator.isShown)
        // The alert icon is set as the start compound drawable.
        assertNotNull(details.binding.content.activeAlertIndicator.compoundDrawablesRelative[0])
        // Weather at the station from the stand-in.
        until { details.binding.content.weatherText.text.isNotEmpty() }
        // Nearby active stations, nearest first; a tap moves the map there.
        until { details.binding.btnNearby1.visibility == View.VISIBLE }
        // MSK1 is the nearest active station to TVER.
        assertTrue(details.binding.btnNearby1.text.toString().startsWith("MSK1"))

        details.binding.btnReport.performClick()
        // The report is expected as an ACTION_VIEW mailto intent with the station name in the
        // subject.
        val report = startedIntent()!!
        assertEquals(Intent.ACTION_VIEW, report.action)
        // The subject is percent-encoded in the URI, so it is decoded before comparing.
        assertTrue(Uri.decode(report.dataString).startsWith("mailto:support@basenet.example?subject=Не работает БС TVER"))
        details.binding.btnVerify.performClick()
        // A second call reads the next intent, the one started by the verify button.
        assertTrue(Uri.decode(startedIntent()!!.dataString).startsWith("mailto:support@basenet.example?subject=Запрос поверки на базовую станцию TVER"))

        details.binding.btnNearby1.performClick()
        // Tapping a nearby station closes the details and centres the map on Moscow.
        activity.gone<DetailsDialogFragment>()
        until { near(activity.centre().latitude, 55.75) && near(activity.centre().longitude, 37.62) }
    }

    @Test
    fun detailsOfAStationWithAHiveLinkExpandStarAndCopyTheCard() {
        val activity = start()
        // Longitude 30.31 is SPB1, which is online, so the report button is hidden.
        val details = activity.tapStation(30.31)
        assertEquals(View.GONE, details.binding.btnReport.visibility)
        until { details.viewModel.hasHive.value == true }

        // Notes the expanded state the card started in, since it comes from stored settings.
        val expanded = details.viewModel.isExpanded.value == true
        details.binding.btnExpand.performClick()
        // Each expand click flips isBaseDetailsExpanded in the stored settings.
        assertEquals(!expanded, KoinJavaComponent.get<GetSettingsUseCase>(GetSettingsUseCase::class.java).execute().isBaseDetailsExpanded)
        // If the card started expanded, the first click collapsed it and a second click expands it
        // again. Either way the card ends up expanded, where the hive button appears.
        if (expanded) details.binding.btnExpand.performClick()
        until { details.binding.content.hivebutton.visibility == View.VISIBLE }
        details.binding.content.hivebutton.performClick()
        // The hive button opens the station's hive link as the intent's data.
        assertEquals("https://hive.geosystems.aero/map?station=SPB-HIVE-03", startedIntent()!!.dataString)

        details.binding.ivFavorite.performClick()
        // Waits both for the activity's data to mark SPB1 as a favourite and for the progress
        // spinner to hide.
        until { activity.viewModel.stationsLive.value!!.first { it.nameBS == "SPB1" }.favouriteBS && details.binding.progressFavorite.visibility != View.VISIBLE }
        assertEquals(true, details.viewModel.isFavorite.value)

        // A long click on the name copies the card as an image URI to the clipboard.
        details.binding.tvName.performLongClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertTrue(clip.getItemAt(0).uri.toString().endsWith("image_to_copy.png"))
    }

    // ---- Searches ----

    @Test
    fun aFoundPlaceMovesTheMapThere() {
        val activity = start()
        activity.binding.searchButton.performClick()
        val search = activity.shown<SearchDialogFragment>()
        // Sets the result the shadow geocoder returns. The search reads it through its view
        // model's geocoder.
        shadowOf(search.viewModel.geocoder).setFromLocation(listOf(Address(Locale.ROOT).apply {
            latitude = 55.79; longitude = 49.12; locality = "Казань"
        }))
        search.binding.searchInput.setText("Казань")
        until { search.binding.resultsList.adapter?.itemCount == 1 }
        // Picking the result closes the search, centres the map on the place and drops a marker in
        // the points overlay.
        search.binding.resultsList.row(0).performClick()
        activity.gone<SearchDialogFragment>()
        until { near(activity.centre().latitude, 55.79) && near(activity.centre().longitude, 49.12) }
        assertTrue(activity.pointsOverlay.items.filterIsInstance<Marker>().any { it.position.latitude == 55.79 })
    }

    @Test
    fun placeSearchWithNothingFoundSaysSo() {
        val activity = start()
        activity.binding.searchButton.performClick()
        val search = activity.shown<SearchDialogFragment>()
        // No result is set on the shadow geocoder, so it finds nothing.
        search.binding.searchInput.setText("Нигде")
        until { search.binding.placeholderText.text.toString() == activity.getString(R.string.no_places_found) }
        assertEquals(View.GONE, search.binding.resultsList.visibility)
    }

    @Test
    fun coordinateSearchReadsTypedCoordinatesAndShowsThePointOnTheMap() {
        val activity = start()
        activity.binding.searchButton.performClick()
        activity.shown<SearchDialogFragment>().binding.coordinatesButton.performClick()
        val search = activity.shown<CoordinateSearchDialogFragment>()

        // Degrees, minutes and seconds: 55 + 45/60 + 21/3600 is about 55.7558, and 37 + 37/60 +
        // 2/3600 is about 37.6172.
        search.binding.enterValue.setText("55°45'21\" N 37°37'02\" E")
        // The button is only checked once the parse has produced a result.
        until { search.viewModel.result.value != null }
        assertTrue(search.binding.lookForPoint.isEnabled)
        search.binding.lookForPoint.performClick()
        activity.gone<CoordinateSearchDialogFragment>()
        until { near(activity.centre().latitude, 55.7558) && near(activity.centre().longitude, 37.6172) }
    }

    @Test
    fun coordinateSearchSaysWhenTheTextIsNotAPoint() {
        val activity = start()
        activity.binding.searchButton.performClick()
        activity.shown<SearchDialogFragment>().binding.coordinatesButton.performClick()
        val search = activity.shown<CoordinateSearchDialogFragment>()
        search.binding.enterValue.setText("север")
        // Text that doesn't parse shows the coordinates_not_recognized hint and keeps the search
        // button disabled.
        until { search.binding.findQlf.text.toString() == activity.getString(R.string.coordinates_not_recognized) }
        assertEquals(View.VISIBLE, search.binding.findQlf.visibility)
        assertFalse(search.binding.lookForPoint.isEnabled)
    }

    @Test
    fun typedCoordinatesInTheFormsTheSearchReads() {
        // Calls the static parse directly. A null result means no point was read.
        fun read(text: String) = CoordinateSearchViewModel.parse(text)?.let { it.latitude to it.longitude }
        assertEquals(55.7558 to 37.6173, read("55.7558, 37.6173"))
        // A comma as the decimal mark is accepted when the two numbers are separated by a space.
        assertEquals(55.7558 to 37.6173, read("55,7558 37,6173"))
        // S and W make the values negative: 33 30 is 33.5 and 70 15 is 70.25.
        assertEquals(-33.5 to -70.25, read("33 30 S 70 15 W"))
        // A latitude of 95 gives null.
        assertNull(read("95.0, 37.0"))
        // A minutes field of 75 gives null.
        assertNull(read("55 75 21 37 37 2"))
        // A single number gives null.
        assertNull(read("55.7"))
    }

    // ---- Your port ----

    @Test
    fun yourPortListsTheCastersMountPointsNearestFirst() {
        allowLocation()
        val activity = start()
        // The fix is at Nizhny Novgorod, and the test waits until the activity has it before
        // opening the row.
        locate(56.3269, 44.0059)
        until { activity.currentLocation() != null }
        activity.tool { it.userPortItem }
        val port = activity.shown<UserPortDialogFragment>()
        until { port.binding.usbPorts.adapter != null }
        // Reads the adapter's non-public items field through reflection to get the listed entries.
        val items = MultiTypeAdapter::class.java.getDeclaredField("items").apply { isAccessible = true }
            .get(port.binding.usbPorts.adapter) as List<*>
        // Nizhny Novgorod: Kazan, Moscow, Tver, Saint Petersburg; the network entry "[...]" is left out.
        assertEquals(listOf("KZN1", "MSK1", "TVER", "SPB1"), items.map { (it as UserBases).identifier })
    }

    // ---- No base near ----

    @Test
    fun farFromEveryStationTheNoBaseNearAlertIsShownAndCountedAndOpensNetworkSettings() {
        allowLocation()
        val activity = start()
        // The test works on the same SharedPreferences instance the view model's settings store
        // uses.
        val prefs = activity.viewModel.settingsStore.prefs
        // The alert is due on the second open (offset 2); this start is counted as the second.
        prefs.edit().putInt("times_app_opened", 2).commit()
        locate(55.03, 82.92)
        // The alert appears once the far-off fix arrives.
        val alert = activity.shown<AlertDialogFragment>()
        assertEquals(activity.getString(R.string.nobasenear), alert.binding.title.text.toString())
        assertEquals(activity.getString(R.string.nobasenearmessage), alert.binding.message.text.toString())
        // The alert increments the NoBaseNearamount counter.
        assertTrue(prefs.getInt("NoBaseNearamount", 0) >= 1)

        alert.binding.negativeButton.performClick()
        // The negative button opens Android's internet connectivity panel.
        assertEquals(android.provider.Settings.Panel.ACTION_INTERNET_CONNECTIVITY, startedIntent()!!.action)
        activity.gone<AlertDialogFragment>()
    }

    @Test
    fun nearAnActiveStationNoAlertIsCountedOrShown() {
        allowLocation()
        val activity = start()
        val prefs = activity.viewModel.settingsStore.prefs
        // The open count is set to 1, a value the other test does not use to show the alert.
        prefs.edit().putInt("times_app_opened", 1).commit()
        // Kazan: KZN1 is within 100 km, though Moscow's station is not.
        locate(55.80, 49.10)
        until { activity.viewModel.locationLive.value != null }
        // Idling runs whatever the fix posted, so a late alert or counter change would show up
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // The open count stays at 1 when a station is near.
        assertEquals(1, prefs.getInt("times_app_opened", 0))
        assertTrue(activity.supportFragmentManager.fragments.none { it is AlertDialogFragment })
    }

    @Test
    fun neverAgainKeepsTheAlertAway() {
        val activity = start()
        // Setting pointEditLive to true brings the alert up without any location.
        activity.viewModel.pointEditLive.value = true
        val alert = activity.shown<AlertDialogFragment>()
        alert.binding.neverButton.performClick()
        activity.gone<AlertDialogFragment>()
        // The never button stores 99 as the counter.
        assertEquals(99, activity.viewModel.settingsStore.prefs.getInt("NoBaseNearamount", 0))
    }
}
