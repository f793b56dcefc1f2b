package com.cytaza.rtknet2.presentation.ui

import com.cytaza.rtknet2.presentation.ui.MapScreen.messages
import com.cytaza.rtknet2.presentation.ui.MapScreen.until
import com.cytaza.rtknet2.presentation.ui.MapScreen.start
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import app.ggs.ui.GgsFunction
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.data.StandInsRule
import com.cytaza.rtknet2.domain.models.GGS
import com.cytaza.rtknet2.domain.usecases.GetGgsFromRepoUseCase
import com.cytaza.rtknet2.domain.usecases.GetGgsUseCase
import com.cytaza.rtknet2.domain.usecases.SaveGgsToRepoUseCase
import com.cytaza.rtknet2.presentation.ui.ggs.GGSDialogFragment
import com.cytaza.rtknet2.presentation.ui.ggs.GGSListDialogFragment
import com.cytaza.rtknet2.presentation.ui.ggs.GGSPickerDialogFragment
import com.cytaza.rtknet2.presentation.ui.tools.ToolsDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import stubs.PdfHost
import stubs.StandIns
import java.io.File

/**
 * GGS points as MainActivity wires them, against the GGS registry and station hub stand-ins: the
 * class picker and the frame search, a point's details (copy, geo:, save), the saved list with
 * its removal, copy and TXT/CSV/PDF exports (PDF drawn by the renderer stand-in); then the
 * class-label rule and the export line format.
 */
@RunWith(RobolectricTestRunner::class)
class GgsTest {
    @get:Rule
    val standIns = StandInsRule()

    /**
     * As on a device, Downloads is below the external storage root (Robolectric keeps the two in
     * separate folders, which the FileProvider's external-path could not share). FileProvider keeps
     * its roots in a static cache; each test has its own folders, so earlier roots are dropped.
     */
    @Before
    fun downloadsOnExternalStorage() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /**
     * Waits until a fragment of type T exists (resumed or not), then requires exactly one.
     */
    private inline fun <reified T> MainActivity.shown(): T {
        until { supportFragmentManager.fragments.any { it is T } }
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun tap(activity: MainActivity, marker: Marker) {
        // The click listener is read from the marker's private field and called directly, with the
        // activity's map as the map view. This depends on the field keeping that name.
        val listener = Marker::class.java.getDeclaredField("mOnMarkerClickListener").apply { isAccessible = true }
            .get(marker) as Marker.OnMarkerClickListener
        listener.onMarkerClick(marker, activity.binding.map as MapView)
    }

    /** The GGS button: the picker opens over a search frame whose lower-left corner is [corner]. */
    private fun openPicker(activity: MainActivity, corner: GeoPoint): GGSPickerDialogFragment {
        (activity.binding.map as MapView).controller.setCenter(corner)
        activity.binding.ggsButton.performClick()
        val picker = activity.shown<GGSPickerDialogFragment>()
        // getCheckedValues() is null until the picker has its selection, so nothing is read before
        // then.
        until { picker.getCheckedValues() != null }
        return picker
    }

    /** Closes the picker and taps the frame's handle, which searches inside the frame. */
    private fun search(activity: MainActivity, picker: GGSPickerDialogFragment): List<Marker> {
        picker.binding.closeButton.performClick()
        // The picker must be gone before the handle is tapped.
        until { activity.supportFragmentManager.fragments.none { it is GGSPickerDialogFragment } }
        // The handle is the first draggable marker in the frame overlay.
        tap(activity, activity.ggsFrameOverlay.items.filterIsInstance<Marker>().first { it.isDraggable })
        // Hidden progress marks the end of the search, and only then are the markers read.
        until { activity.binding.progressBar.visibility == View.GONE }
        return activity.ggsOverlay.items.filterIsInstance<Marker>()
    }

    private fun clipboard(activity: MainActivity): String =
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /** Stores the registry's points around Moscow (106, 107) as saved GGS points, as the app's use cases do. */
    private fun saveMoscowPoints(): List<GGS> = runBlocking {
        val koin = GlobalContext.get()
        // The box spans 55.5..55.9 and 37.4..38.0 in the call's argument order. Both saved points,
        // at 55.81, 37.48 and 55.62, 37.71, lie inside it.
        val points = koin.get<GetGgsUseCase>().execute(55.5, 37.4, 55.9, 38.0)
        points.forEach { koin.get<SaveGgsToRepoUseCase>().execute(it) }
        points
    }

    private fun openSavedList(activity: MainActivity): GGSListDialogFragment {
        activity.binding.toolsButton.performClick()
        activity.shown<ToolsDialogFragment>().binding.ggsListItem.performClick()
        return activity.shown<GGSListDialogFragment>()
    }

    /** The list's rows as laid out by its RecyclerView. */
    private fun rows(list: GGSListDialogFragment): List<View> {
        val recycler = list.binding.h
        // A fixed 1080×1920 measure and layout makes the RecyclerView create its rows with no
        // window pass. childCount is then the number of rows that fit, which here is every row.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /** [view] once its sheet has laid it out wholly on the screen, where a user can reach it. */
    private fun reachable(view: View): View {
        val screen = view.resources.displayMetrics.let { Rect(0, 0, it.widthPixels, it.heightPixels) }
        val seen = Rect()
        // When seen.height() equals the view's height, the view is not clipped.
        until { view.isShown && view.getGlobalVisibleRect(seen) && seen.height() == view.height && screen.contains(seen) }
        return view
    }

    /**
     * listFiles() gives null when Downloads is missing or is a plain file, and orEmpty() turns
     * that into no files.
     */
    private fun downloads(extension: String): List<File> =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles().orEmpty()
            .filter { it.name.startsWith("RTKNetPointExport_") && it.name.endsWith(".$extension") }

    /** The ACTION_VIEW intent of the next chooser the screen started (other starts are skipped). */
    private fun viewed(activity: MainActivity): Intent {
        val started = ArrayList<Intent>()
        until {
            // Every started activity is consumed. Those that are not choosers are collected and
            // then skipped.
            shadowOf(activity).nextStartedActivity?.let { started.add(it) }
            started.any { it.action == Intent.ACTION_CHOOSER }
        }
        val chooser = started.first { it.action == Intent.ACTION_CHOOSER }
        @Suppress("DEPRECATION")
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The read grant lets the chosen viewer open the FileProvider URI.
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        return view
    }

    @Test
    fun pickerClassesAreKeptAndTheFrameSearchUsesThem() {
        val activity = start()
        val moscow = GeoPoint(55.5, 37.4)
        var picker = openPicker(activity, moscow)
        // The default set: 106..111 ticked, 112 and "all" not.
        assertEquals(listOf(106, 107, 108, 109, 110, 111), picker.getCheckedValues())
        picker.binding.checkBox107.performClick()
        assertFalse(picker.binding.selectAllCheckBox.isChecked)
        // Ticked again, 107 leaves 112 out, so "all" stays unticked; then unticked for the search.
        picker.binding.checkBox107.performClick()
        assertFalse(picker.binding.selectAllCheckBox.isChecked)
        assertEquals(listOf(106, 107, 108, 109, 110, 111), picker.getCheckedValues())
        picker.binding.checkBox107.performClick()

        var found = search(activity, picker)
        // The view model keeps the pick made before the search, so 107 is absent.
        assertEquals(listOf(106, 108, 109, 110, 111), activity.mainViewModel.ggsPickerSelection.value)
        // Only the 106 point of the frame (Химки); Царицыно (107) was not picked.
        assertEquals(listOf(GeoPoint(55.81, 37.48)), found.map { GeoPoint(it.position.latitude, it.position.longitude) })

        // Opened again, the picker shows the last pick; "all" asks the hub for every point in the frame.
        picker = openPicker(activity, moscow)
        assertEquals(listOf(106, 108, 109, 110, 111), picker.getCheckedValues())
        picker.binding.selectAllCheckBox.performClick()
        // "All" adds 112 and 666 to the six default classes.
        assertEquals(listOf(106, 107, 108, 109, 110, 111, 112, 666), picker.getCheckedValues())
        found = search(activity, picker)
        assertEquals(listOf(55.62, 55.81), found.map { it.position.latitude }.sorted())

        // The same frame searched again: its two points replace the two shown, each once.
        search(activity, openPicker(activity, moscow))
        until { activity.ggsOverlay.items.size >= 2 }
        // Markers can still change after the progress ends. The pause and the idle let late
        // updates land, so a duplicated point would show as more than two latitudes.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(55.62, 55.81), activity.ggsOverlay.items.filterIsInstance<Marker>().map { it.position.latitude }.sorted())

        // A frame without points of the picked classes says so and ends the progress.
        picker = openPicker(activity, GeoPoint(40.0, 40.0))
        // 112 is ticked by a click, while "all" is unticked by setting isChecked rather than by a
        // click.
        picker.binding.checkBox112.performClick()
        picker.binding.selectAllCheckBox.isChecked = false
        assertTrue(search(activity, picker).isEmpty())
        // The empty-search message is looked for in the activity's window.
        until { activity.getString(R.string.ggs_search_empty) in messages(activity.window.decorView) }
    }

    @Test
    fun aFoundPointShowsItsDetailsCopiesOpensAndSaves() {
        val activity = start()
        val found = search(activity, openPicker(activity, GeoPoint(55.5, 37.4)))
        // The exact comparison with 55.81 works because the position keeps the value as given.
        tap(activity, found.first { it.position.latitude == 55.81 })
        val details = activity.shown<GGSDialogFragment>()
        val b = details.binding
        until { b.epsgView.text.isNotEmpty() }

        assertEquals("Химки", b.nameView.text.toString())
        assertEquals("55.810000, 37.480000", b.coordinatesView.text.toString())
        assertEquals("7190001.0, 2190001.0", b.ordinatesView.text.toString())
        assertEquals(activity.getString(R.string.ggs_class_fmt, "ГГС 1 класса"), b.classView.text.toString())
        assertEquals(activity.getString(R.string.ggs_center_fmt, "тип 1"), b.centerView.text.toString())
        assertEquals(activity.getString(R.string.ggs_index_fmt, "N-37-1"), b.indexView.text.toString())
        assertEquals(activity.getString(R.string.ggs_mark_fmt, "101.512"), b.markView.text.toString())
        assertEquals(activity.getString(R.string.ggs_survey_year_fmt, "1987"), b.surveyYearView.text.toString())
        assertEquals(activity.getString(R.string.ggs_sign_fmt, "пирамида"), b.signTypeView.text.toString())
        assertEquals(activity.getString(R.string.ggs_leveling_fmt, "IV класс"), b.levelingView.text.toString())
        assertEquals("холм", b.geographyView.text.toString())
        assertEquals(activity.getString(R.string.ggs_description_fmt, "Наружный знак сохранен"), b.descriptionView.text.toString())
        assertEquals(activity.getString(R.string.ggs_region_fmt, "Московская область"), b.regionView.text.toString())
        assertEquals("EPSG:4284 Pulkovo 1942\nEPSG:28407 Pulkovo 1942 / Gauss-Kruger zone 7", b.epsgView.text.toString())

        b.coordinatesView.performClick()
        // The screen shows six decimals ("55.810000"), while the copy uses the plain form
        // ("55.81").
        assertEquals("55.81, 37.48", clipboard(activity))
        b.ordinatesView.performClick()
        assertEquals("7190001.0, 2190001.0", clipboard(activity))
        b.detailsButton.performClick()
        // Only the start of the summary is fixed: name, both coordinate pairs and the class label.
        assertTrue(clipboard(activity).startsWith("Name: Химки\nCoords: 55.81,37.48\nLocal: 7190001.0,2190001.0\nClass: ГГС 1 класса"))
        b.copyButton.performClick()
        val geo = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, geo.action)
        // The geo: URI holds latitude then longitude, with no padding.
        assertEquals("geo:55.81,37.48", geo.dataString)

        // A found point can be saved ("more"); it is then in the saved list.
        assertEquals(View.VISIBLE, b.moreButton.visibility)
        b.moreButton.performClick()
        val saved = GlobalContext.get().get<GetGgsFromRepoUseCase>()
        // The save finishes after the tap, so the repository is polled until it holds only Химки.
        until { runBlocking { saved.execute() }.map { it.properties.name } == listOf("Химки") }
        // The confirmation appears in the details dialog's window.
        until { activity.getString(R.string.ggs_added_to_favourites) in messages(details.dialog!!.window!!.decorView) }
    }

    @Test
    fun savedListRowOpensTheDetailsAndMovesTheMap() {
        // The points are saved before the activity starts, so the list reads them on its first
        // load.
        saveMoscowPoints()
        val activity = start()
        val list = openSavedList(activity)
        assertEquals(activity.getString(R.string.ggs_dialog_title), list.binding.toolbar.title.text.toString())
        // rows() lays the list out again on each call, so the count follows the adapter.
        until { rows(list).size == 2 }
        val row = rows(list).first { it.findViewById<TextView>(R.id.tvGgsName).text.toString() == "Царицыно" }
        assertEquals("55.620000, 37.710000", row.findViewById<TextView>(R.id.tvGgsCoordinates).text.toString())

        row.performClick()
        val details = activity.shown<GGSDialogFragment>()
        // Opening the details closes the saved list.
        until { activity.supportFragmentManager.fragments.none { it is GGSListDialogFragment } }
        assertEquals("Царицыно", details.binding.nameView.text.toString())
        // A saved point cannot be saved again.
        assertEquals(View.GONE, details.binding.moreButton.visibility)
        val map = activity.binding.map as MapView
        // The map counts as moved when its center is within 0.01 degrees of the point on both
        // axes.
        until { Math.abs(map.mapCenter.latitude - 55.62) < 0.01 && Math.abs(map.mapCenter.longitude - 37.71) < 0.01 }
    }

    @Test
    fun savedListRemovesRowsDownToTheEmptyState() {
        saveMoscowPoints()
        val activity = start()
        val list = openSavedList(activity)
        until { rows(list).size == 2 }
        assertEquals(View.GONE, list.binding.i.visibility)

        // A tap on a row's menu button takes that row out. The count is awaited because the
        // removal is not immediate.
        rows(list)[0].findViewById<View>(R.id.btnGgsMenu).performClick()
        until { rows(list).size == 1 }
        rows(list)[0].findViewById<View>(R.id.btnGgsMenu).performClick()
        until { list.binding.i.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, list.binding.g.visibility)
        listOf(list.binding.b, list.binding.c, list.binding.d, list.binding.e).forEach { assertEquals(View.GONE, it.visibility) }
        // Removal is checked both on screen and in the repository.
        assertTrue(runBlocking { GlobalContext.get().get<GetGgsFromRepoUseCase>().execute() }.isEmpty())
    }

    @Test
    @Config(shadows = [PdfHost::class])
    fun savedListCopiesAllAndExportsTxtCsvAndPdfToDownloads() {
        saveMoscowPoints()
        val activity = start()
        val list = openSavedList(activity)
        until { rows(list).size == 2 }
        // While a plain file stands where the Downloads folder should be, the PDF cannot be
        // written and is not reported as exported.
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { deleteRecursively(); writeText("") }
        // reachable() waits until the view is whole on screen before the tap.
        reachable(list.binding.d).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val exported = activity.getString(R.string.export_table_exported, activity.getString(R.string.export_location))
        assertFalse(exported in messages(list.dialog!!.window!!.decorView))
        // Removing the plain file lets the later exports write to Downloads.
        folder.delete()

        // Each line reads "name class,x,y,lat,lon," with a trailing comma and a newline. Химки
        // comes before Царицыно.
        val expected = "Химки ГГС 1 класса,7190001.0,2190001.0,55.81,37.48,\nЦарицыно ГГС 2 класса,7190002.0,2190002.0,55.62,37.71,\n"

        reachable(list.binding.b).performClick()
        assertEquals(expected, clipboard(activity))

        reachable(list.binding.e).performClick()
        // Exactly one TXT file must be in Downloads.
        val txt = downloads("txt").single()
        assertEquals(expected, txt.readText())
        assertEquals("text/plain", viewed(activity).type)

        reachable(list.binding.c).performClick()
        assertEquals(expected, downloads("csv").single().readText())
        // The TXT and CSV files share one base name.
        assertEquals(txt.nameWithoutExtension, downloads("csv").single().nameWithoutExtension)
        // This consumes the CSV chooser, so the failed-write check below starts with no pending
        // start.
        viewed(activity)
        // A TXT that cannot be written (a folder stands in its place) opens no viewer.
        txt.delete(); txt.mkdir()
        reachable(list.binding.e).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the failed write, no activity was started at all.
        assertNull(shadowOf(activity).nextStartedActivity)
        txt.delete()

        // PDF: one A4 page (two points fit), the points' lines drawn on it.
        reachable(list.binding.d).performClick()
        val pdf = downloads("pdf").single().readText()
        // "/Count 1" means one page, and a 595×842 MediaBox is A4 in points.
        assertTrue(pdf.startsWith("%PDF-") && "/Count 1 " in pdf && "/MediaBox [0 0 595 842]" in pdf)
        // The page text is searched as four-digit hex UTF-16 units, so "П" appears as "041F".
        val hex = { text: String -> text.map { "%04X".format(it.code) }.joinToString("") }
        // Химки's name line and Царицыно's coordinates sit on the same single page.
        assertTrue(hex("Пункт Химки, ГГС 1 класса") in pdf && hex("Координаты: 55.62, 37.71") in pdf)
        assertEquals("application/pdf", viewed(activity).type)
    }

    @Test
    fun classLabelRuleOfTheDetails() {
        val activity = start()
        val found = search(activity, openPicker(activity, GeoPoint(55.5, 37.4)))
        tap(activity, found.first())
        val details = activity.shown<GGSDialogFragment>()
        val point = details.viewModel.ggsInfo.value!!
        val labels = mapOf(
            1 to "ФАГС", 2 to "ВГС", 3 to "СГС-1", 4 to "ГГС 1 класса", 5 to "ГГС 2 класса", 6 to "ГГС 3 класса",
            7 to "ГГС 4 класса", 18 to "ГНС 4 класса", 19 to "ГНС 4 класса", 20 to "ГНС 4 класса", 21 to "ГНС 4 класса",
        )
        // Classes 18 to 21 all share the label ГНС 4 класса.
        labels.forEach { (classRef, label) ->
            GgsFunction(details, false).invoke(point.copy(properties = point.properties.copy(classRef = classRef)))
            assertEquals(details.getString(R.string.ggs_class_fmt, label), details.binding.classView.text.toString())
        }
        // Other classes (8, 0) have no label: the row goes.
        GgsFunction(details, false).invoke(point.copy(properties = point.properties.copy(classRef = 8)))
        // Class 8 has no label, so the class row is hidden.
        assertEquals(View.GONE, details.binding.classView.visibility)
    }

    @Test
    fun exportLinesLeaveOutMissingOrdinatesAndUnknownClasses() {
        val base = saveMoscowPoints().first()
        GlobalContext.get().get<SaveGgsToRepoUseCase>()
            .execute(base.copy(id = 101, properties = base.properties.copy(name = "P1", ordx = null, classRef = 99)))
        val activity = start()
        val list = openSavedList(activity)
        until { (list.binding.h.adapter?.itemCount ?: 0) == 3 }

        list.binding.e.performClick()
        val lines = downloads("txt").single().readLines()
        // No ordinates when one of the two is missing; an unknown class leaves the label empty.
        assertTrue(lines.toString(), "P1 ,55.81,37.48," in lines)
        assertTrue(lines.toString(), "Химки ГГС 1 класса,7190001.0,2190001.0,55.81,37.48," in lines)
    }
}
