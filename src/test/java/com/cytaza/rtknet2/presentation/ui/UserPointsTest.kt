/*
 * Drives MainActivity under Robolectric through the user-point flows: adding from the map centre
 * or from a long press, editing from the details dialog, and copying, sharing, removing and
 * importing points. Each test seeds points through the same preferences-backed repository the
 * activity reads, starts the activity, then clicks views of the dialogs and checks both that
 * repository and the points overlay. Loads run on background threads and post back to the main
 * thread, so every check that depends on them goes through until, which pumps the main looper.
 * Refusals are read back as snackbar texts found in the dialog's own window.
 */
package com.cytaza.rtknet2.presentation.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.gnss.UserPointRepositoryImpl
import app.map.LabeledMarker
import app.prefs.UserPointsPrefs
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.data.StandInsRule
import com.cytaza.rtknet2.databinding.ToolsDialogBinding
import com.cytaza.rtknet2.domain.models.PointIcon
import com.cytaza.rtknet2.domain.models.UserPoint
import com.cytaza.rtknet2.domain.usecases.GetUserPointsUseCase
import com.cytaza.rtknet2.domain.usecases.SaveUserPointUseCase
import com.cytaza.rtknet2.presentation.ui.tools.ToolsDialogFragment
import com.cytaza.rtknet2.presentation.ui.userpoint.PointDetailsDialogFragment
import com.cytaza.rtknet2.presentation.ui.userpoint.PointEditDialogFragment
import com.cytaza.rtknet2.presentation.ui.userpoint.PointListDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The user's points: add and edit, the list with import, and the details, as MainActivity wires them. */
@RunWith(RobolectricTestRunner::class)
class UserPointsTest {
    @get:Rule
    val standIns = StandInsRule()

    /**
     * The application context of the current test, shared by the repository, the clipboard lookup
     * and the import files.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Built over the same preferences the app uses, so points saved here are the ones MainActivity
     * loads, and its writes are what stored() reads back.
     */
    private val store = UserPointRepositoryImpl(UserPointsPrefs(context))

    /** Runs the main looper until [done] holds (the loads run on IO threads and post back). */
    private fun until(what: String, done: () -> Boolean) {
        // The deadline is real time, so a condition that never holds fails after about 20 seconds
        // rather than hanging the test.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each pass advances the main looper's clock by 50 ms so posted and delayed work runs;
            // the 20 ms real sleep gives the background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // The condition is checked once more after the loop, so a wait that ends exactly at the
        // deadline still passes if it holds.
        assertTrue("$what did not get there in time", done())
    }

    /**
     * Saves the given points, keyed by their names, before the activity is built, so the first
     * load already contains them.
     */
    private fun start(vararg points: UserPoint): MainActivity {
        // Each point is written before the activity exists, so its own loading code must pick them
        // up from the shared store.
        points.forEach { SaveUserPointUseCase(store).execute(it.name, it) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The start counts as done only when the base-station overlay holds six items and the
        // points overlay has exactly one marker per seeded point; start() with no points waits for
        // an empty overlay.
        until("the start") { activity.basesClusterOverlay.items.size == 6 && activity.pointsOverlay.items.size == points.size }
        return activity
    }

    /**
     * Keyed by name, so a repeated name would keep only its last point; the tests treat the name
     * as the point's identity.
     */
    private fun stored() = GetUserPointsUseCase(store).execute().associateBy { it.name }

    private inline fun <reified T : DialogFragment> shown(activity: MainActivity): T {
        // A dialog counts as shown only once its view exists, so the binding is usable; merely
        // being added to the fragment manager is not enough.
        until("${T::class.java.simpleName} shown") { activity.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /**
     * Passes once no fragment of the given class is left in the activity's fragment manager.
     */
    private fun gone(activity: MainActivity, type: Class<*>) =
        until("${type.simpleName} gone") { activity.supportFragmentManager.fragments.none { type.isInstance(it) } }

    /** The texts of the snackbars a dialog shows now. */
    private fun messages(dialog: DialogFragment): List<String> {
        // Texts are collected in depth-first order, one entry for each snackbar text view found.
        val found = ArrayList<String>()
        fun walk(view: View) {
            // Matched by the Material library's id for the snackbar's message view, not by the
            // text, so any message is collected.
            if (view is TextView && view.id == com.google.android.material.R.id.snackbar_text) found.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // Searches the dialog's own window rather than the activity's, so this needs a dialog that
        // is showing.
        walk(dialog.dialog!!.window!!.decorView)
        return found
    }

    /**
     * The first LabeledMarker whose label equals the name; it throws if no marker has that label.
     */
    private fun markerOf(activity: MainActivity, name: String) =
        activity.pointsOverlay.items.filterIsInstance<LabeledMarker>().first { it.label == name }

    private fun tap(activity: MainActivity, marker: Marker) {
        // Reads the marker's private click listener by reflection and calls it directly, so the
        // activity's tap handler runs without a touch event on the map view.
        val listener = Marker::class.java.getDeclaredField("mOnMarkerClickListener").apply { isAccessible = true }
            .get(marker) as Marker.OnMarkerClickListener
        listener.onMarkerClick(marker, activity.binding.map as MapView)
    }

    private fun openList(activity: MainActivity): PointListDialogFragment {
        // The point list is reached through the tools dialog, so both must be shown in turn.
        activity.binding.toolsButton.performClick()
        val tools = shown<ToolsDialogFragment>(activity)
        (tools.binding as ToolsDialogBinding).pointListItem.performClick()
        // The type to wait for is inferred from the return type, PointListDialogFragment.
        return shown(activity)
    }

    /** The list's rows, laid out on a phone-sized area. */
    private fun rows(list: PointListDialogFragment): RecyclerView {
        // A RecyclerView creates no child rows until it is measured and laid out, so childCount
        // would stay zero without the next two steps.
        val recycler = list.binding.recyclerView
        // Exact 1080 by 1920 pixel specs give enough room for every row in these tests to be bound
        // as a child.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // Laying out again after the adapter changes is what refreshes the children, so rows() is
        // called again after each change.
        recycler.layout(0, 0, 1080, 1920)
        return recycler
    }

    /**
     * Two fixed points with distinct names, descriptions, places and icons, so each assertion can
     * tell which one it sees.
     */
    private val mast = UserPoint("Mast", "roof", GeoPoint(55.75, 37.62), PointIcon.Flag)
    private val well = UserPoint("Well", "yard", GeoPoint(59.93, 30.31), PointIcon.Pin)

    @Test
    fun addPointButtonSavesANewPointAtTheMapCentreAndShowsItOnTheMap() {
        val activity = start()
        // Read before the click, since the new point is expected at this exact centre to within
        // 1e-9 degrees.
        val centre = (activity.binding.map as MapView).mapCenter

        activity.binding.addPointButton.performClick()
        val edit = shown<PointEditDialogFragment>(activity)
        edit.binding.edPoint.setText("Tower")
        edit.binding.edDescription.setText("on the hill")
        // Picks the heart icon, which the saved point must carry as PointIcon.Heart.
        edit.binding.ivHeart.performClick()
        // In this dialog btnCancel is the button that commits the edit, as the assertions that
        // follow show.
        edit.binding.btnCancel.performClick()

        gone(activity, PointEditDialogFragment::class.java)
        val saved = stored().getValue("Tower")
        assertEquals("on the hill", saved.description)
        assertEquals(PointIcon.Heart, saved.icon)
        assertEquals(centre.latitude, saved.coordinates.latitude, 1e-9)
        assertEquals(centre.longitude, saved.coordinates.longitude, 1e-9)
        until("the new marker") { activity.pointsOverlay.items.any { (it as LabeledMarker).label == "Tower" } }
    }

    @Test
    fun longPressOnTheMapOffersANewPointThere() {
        val activity = start()
        val events = (activity.binding.map as MapView).overlays.filterIsInstance<MapEventsOverlay>().first()
        // The long-press receiver is a private field of MapEventsOverlay and is read by reflection
        // to call longPressHelper as a real long press would.
        val receiver = MapEventsOverlay::class.java.getDeclaredField("mReceiver").apply { isAccessible = true }
            .get(events) as MapEventsReceiver
        receiver.longPressHelper(GeoPoint(56.3269, 44.0059))
        // Also waits for the panel's button to get its click listener, since the panel can be
        // visible before that listener is set.
        until("the nearby panel") { activity.binding.stationsPanel.visibility == View.VISIBLE && activity.binding.secondLocationButton.hasOnClickListeners() }

        activity.binding.secondLocationButton.performClick()
        val edit = shown<PointEditDialogFragment>(activity)
        // Coordinates are formatted to six decimals, so 56.3269 appears as "56.326900" and 44.0059
        // as "44.005900".
        assertEquals(activity.getString(R.string.coordinates_fmt, "56.326900", "44.005900"), edit.binding.coordinatesText.text.toString())
        edit.binding.edPoint.setText("Kremlin")
        edit.binding.btnCancel.performClick()

        gone(activity, PointEditDialogFragment::class.java)
        assertEquals(GeoPoint(56.3269, 44.0059), stored().getValue("Kremlin").coordinates)
        until("the new marker") { activity.pointsOverlay.items.any { (it as LabeledMarker).label == "Kremlin" } }
    }

    @Test
    fun anEmptyNameOrANameInUseIsRefusedAndNothingIsSaved() {
        val activity = start(mast)
        activity.binding.addPointButton.performClick()
        val edit = shown<PointEditDialogFragment>(activity)

        // Clicking with an empty name must be refused with the enter_name message.
        edit.binding.btnCancel.performClick()
        until("the refusal") { activity.getString(R.string.enter_name) in messages(edit) }

        // Using the name of an existing point must be refused too; the dialog stays open and the
        // stored point is unchanged.
        edit.binding.edPoint.setText("Mast")
        edit.binding.btnCancel.performClick()
        until("the refusal") { activity.getString(R.string.user_name_in_use) in messages(edit) }

        assertEquals(setOf("Mast"), stored().keys)
        assertEquals(mast, stored().getValue("Mast"))
        assertTrue(edit.dialog!!.isShowing)
    }

    @Test
    fun editingAPointFromItsDetailsReplacesItUnderTheNewName() {
        val activity = start(mast, well)
        tap(activity, markerOf(activity, "Mast"))
        val details = shown<PointDetailsDialogFragment>(activity)

        // arrowBtn opens the edit dialog filled in from the point shown in the details.
        details.binding.arrowBtn.performClick()
        val edit = shown<PointEditDialogFragment>(activity)
        assertEquals("Mast", edit.binding.edPoint.text.toString())
        assertEquals("roof", edit.binding.edDescription.text.toString())
        // The stored icon is shown with a background set on its view, here the Flag icon of mast.
        assertNotNull(edit.binding.ivFlag.background)
        edit.binding.edPoint.setText("Mast 2")
        edit.binding.ivStar.performClick()
        edit.binding.btnCancel.performClick()

        gone(activity, PointEditDialogFragment::class.java)
        // Renaming replaces the entry instead of adding one, so "Mast" is gone and exactly two
        // names remain.
        assertEquals(setOf("Mast 2", "Well"), stored().keys)
        // Name and icon come from the edit; description and coordinates are carried over unchanged
        // from mast.
        assertEquals(UserPoint("Mast 2", "roof", mast.coordinates, PointIcon.Star), stored().getValue("Mast 2"))
        until("the renamed marker") { activity.pointsOverlay.items.map { (it as LabeledMarker).label }.toSet() == setOf("Mast 2", "Well") }
    }

    @Test
    fun renamingAPointOntoAnotherPointsNameIsRefused() {
        val activity = start(mast, well)
        tap(activity, markerOf(activity, "Mast"))
        shown<PointDetailsDialogFragment>(activity).binding.arrowBtn.performClick()
        val edit = shown<PointEditDialogFragment>(activity)

        edit.binding.edPoint.setText("Well")
        edit.binding.btnCancel.performClick()
        until("the refusal") { activity.getString(R.string.user_name_in_use) in messages(edit) }
        // Both seeded points must be stored unchanged, compared by full value.
        assertEquals(mapOf("Mast" to mast, "Well" to well), stored())
    }

    @Test
    fun detailsShowThePointAndCopyShareAndRemoveIt() {
        val activity = start(mast, well)
        tap(activity, markerOf(activity, "Mast"))
        val details = shown<PointDetailsDialogFragment>(activity)
        assertEquals("Mast", details.binding.pointName.text.toString())
        assertEquals("roof", details.binding.pointDetails.text.toString())
        assertEquals(R.drawable.ic_flag, shadowOf(details.binding.markerImg.drawable).createdFromResId)
        // The details show each coordinate with six decimals, while the copied and shared texts
        // below use the shorter form "55.75, 37.62".
        assertEquals("55.750000, 37.620000", details.binding.pointLatLon.text.toString())

        details.binding.pointLatLon.performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Tapping the coordinate line puts the short form on the clipboard.
        assertEquals("55.75, 37.62", clipboard.primaryClip!!.getItemAt(0).text.toString())
        until("the copy message") { activity.getString(R.string.coordinates_copied) in messages(details) }

        // In this dialog deleteBtn starts a share chooser rather than removing the point.
        details.binding.deleteBtn.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // The shared text is the name, the short coordinates and the description, one per line.
        assertEquals("Mast\n55.75, 37.62\nroof", send.getStringExtra(Intent.EXTRA_TEXT))

        // mapBtn is the button that removes the point; the dialog closes and only "Well" remains
        // in store and on the map.
        details.binding.mapBtn.performClick()
        gone(activity, PointDetailsDialogFragment::class.java)
        assertEquals(setOf("Well"), stored().keys)
        until("the removal from the map") { activity.pointsOverlay.items.map { (it as LabeledMarker).label } == listOf("Well") }
    }

    @Test
    fun theListShowsThePointsAndOpensOneOnTheMap() {
        val activity = start(mast, well)
        val list = openList(activity)
        assertEquals(activity.getString(R.string.title_gnss_settings), list.binding.toolbar.tvToolbarTitle.text.toString())
        val recycler = rows(list)
        // One adapter item per stored point: mast and well give two.
        assertEquals(2, recycler.adapter!!.itemCount)

        val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvPointName).text == "Well" }
        assertEquals("yard", row.findViewById<TextView>(R.id.tvPointDescription).text.toString())
        // Tapping a row closes the list, opens that point's details and moves the map to it.
        row.performClick()

        val details = shown<PointDetailsDialogFragment>(activity)
        assertEquals("Well", details.binding.pointName.text.toString())
        gone(activity, PointListDialogFragment::class.java)
        val map = activity.binding.map as MapView
        // The map only has to settle within 0.01 degrees of well's coordinates, and may get there
        // over several looper steps.
        until("the map move") { Math.abs(map.mapCenter.latitude - 59.93) < 0.01 && Math.abs(map.mapCenter.longitude - 30.31) < 0.01 }
    }

    @Test
    fun theListRemovesOnePointThenAllOfThem() {
        val activity = start(mast, well)
        val list = openList(activity)
        val recycler = rows(list)
        val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvPointName).text == "Mast" }

        // The row's menu button removes that point at once: the store and the adapter change
        // synchronously, and only the map waits.
        row.findViewById<View>(R.id.btnPointMenu).performClick()
        assertEquals(setOf("Well"), stored().keys)
        assertEquals(1, rows(list).adapter!!.itemCount)
        until("the removal from the map") { activity.pointsOverlay.items.map { (it as LabeledMarker).label } == listOf("Well") }

        // btn removes every remaining point; the list then shows its empty view and hides its
        // footer.
        list.binding.btn.performClick()
        assertTrue(stored().isEmpty())
        assertEquals(View.VISIBLE, list.binding.emptyView.visibility)
        assertEquals(View.GONE, list.binding.footerView.visibility)
        until("the removal from the map") { activity.pointsOverlay.items.isEmpty() }
    }

    /** Picks [text] as a file through the list's import button, as the system picker would return it. */
    private fun import(activity: MainActivity, list: PointListDialogFragment, name: String, text: String) {
        // btn2 is the import button; it must start a content pick for any MIME type.
        list.binding.btn2.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("*/*", pick.intent.type)
        // Writes the text into the cache directory under the given name, so the file's extension,
        // here .loc, is part of the returned Uri.
        val file = File(context.cacheDir, name).apply { writeText(text) }
        // Delivers the file Uri as a successful result for the same intent, as the picker would
        // return it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun theListImportsThePointsOfAPickedLocFile() {
        val activity = start(mast)
        val list = openList(activity)

        import(activity, list, "site.loc", LOC)

        // Three rows means mast plus both imported points; the import runs in the background, so
        // the count is polled.
        until("the imported rows") { rows(list).adapter!!.itemCount == 3 }
        // Each imported point is named from its record id, a space and its description, as "P1
        // North corner" shows.
        val imported = stored().getValue("P1 North corner")
        assertEquals(GeoPoint(55.7512, 37.6184), imported.coordinates)
        // The description is built from P1's Local_X, Local_Y and Local_Z values; P2 has none of
        // them.
        assertEquals("Север: 7012.5, Восток: 3201.25, Высота: 150.0", imported.description)
        // Imported points get the Pin icon.
        assertEquals(PointIcon.Pin, imported.icon)
        // P2's description is empty, so its point is found by the "P2 " prefix alone and only its
        // coordinates are checked.
        assertEquals(GeoPoint(55.76, 37.63), stored().values.single { it.name.startsWith("P2 ") }.coordinates)
        // The map is checked only after the list is dismissed, so there are three markers: one
        // seeded and two imported.
        list.dismiss()
        until("the imported markers") { activity.pointsOverlay.items.size == 3 }
    }

    companion object {
        /** A Carlson localization file as the LOC converter writes it; the second point has no description. */
        val LOC = """<?xml version="1.0" encoding="us-ascii" ?>
<carlson_xml version="1.0">
<table>
  <record id="Localization Points">
    <record id="P1">
      <value name="Lat" value="55.7512"></value>
      <value name="Lon" value="37.6184"></value>
      <value name="Local_X" value="7012.5"></value>
      <value name="Local_Y" value="3201.25"></value>
      <value name="Local_Z" value="150.0"></value>
      <value name="Description" value="North corner"></value>
    </record>
    <record id="P2">
      <value name="Lat" value="55.76"></value>
      <value name="Lon" value="37.63"></value>
      <value name="Description" value=""></value>
    </record>
    <value name="Units" value="WGS84, Decimal Degrees, Metric"></value>
  </record>
</table>
</carlson_xml>"""
    }
}
