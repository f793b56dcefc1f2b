package com.cytaza.rtknet2.presentation.ui

import com.cytaza.rtknet2.presentation.ui.MapScreen.until
import com.cytaza.rtknet2.presentation.ui.MapScreen.start
import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.data.StandInsRule
import com.cytaza.rtknet2.presentation.ui.coordinatesystems.CrsDialogFragment
import com.cytaza.rtknet2.presentation.ui.coordinatesystems.CrsListDialogFragment
import com.cytaza.rtknet2.presentation.ui.coordinatesystems.CrsSelectedDialogFragment
import com.cytaza.rtknet2.presentation.ui.epsg.EPSGDialogFragment
import com.cytaza.rtknet2.presentation.ui.tools.ToolsDialogFragment
import com.cytaza.rtknet2.quaveto.ui.QuavetoDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The CRS browser (map button), the EPSG lookup and the geoid files (tools sheet), against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class CoordinateSystemsTest {
    @get:Rule
    val standIns = StandInsRule()

    /** The newest shown dialog of type [T] (the CRS dialogs share a tag). */
    private inline fun <reified T : Fragment> MainActivity.shown(): T {
        // Only the newest fragment of type T is checked, and it must be resumed with a view so its
        // binding can be used; while none exists, lastOrNull gives null and the wait goes on.
        until { supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()?.let { it.isResumed && it.view != null } == true }
        return supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /**
     * Opens the tools sheet, taps the item that the lambda picks from the sheet, and returns the
     * dialog that the tap opens; the call site fixes T.
     */
    private inline fun <reified T : Fragment> MainActivity.tool(item: (ToolsDialogFragment) -> View): T {
        binding.toolsButton.performClick()
        item(shown<ToolsDialogFragment>()).performClick()
        return shown()
    }

    /**
     * The rows of [recycler] as its sheet lays them out, once every row is wholly on the screen,
     * where a user can reach it (a row below the screen or under a too tall view never is).
     */
    private fun rows(recycler: RecyclerView): List<View> {
        // The screen rectangle is in pixels with its origin at the top left, the same space that
        // getGlobalVisibleRect reports in.
        val screen = recycler.resources.displayMetrics.let { Rect(0, 0, it.widthPixels, it.heightPixels) }
        fun shown() = (0 until recycler.childCount).map { recycler.getChildAt(it) }.filter { row ->
            val seen = Rect()
            // A clipped row fails the height check: a 100 px row with only 40 px visible gives a
            // seen height of 40, not 100, so it is left out.
            row.isShown && row.getGlobalVisibleRect(seen) && seen.height() == row.height && screen.contains(seen)
        }
        // The wait ends only when no layout is pending and every adapter item has a fully visible
        // row, so a list taller than the screen never passes.
        until { !recycler.isLayoutRequested && shown().size == recycler.adapter?.itemCount }
        return shown()
    }

    /** The name shown in each row (its first text view). */
    private fun texts(recycler: RecyclerView) = rows(recycler).map { row ->
        generateSequence(row) { (it as? ViewGroup)?.getChildAt(0) }.filterIsInstance<TextView>().first().text.toString()
    }

    /** The snackbar texts shown now in the dialog's window. */
    private fun messages(dialog: DialogFragment): List<String> {
        // Walks the decor view depth first and keeps the text of every view with the Material
        // snackbar text id.
        val found = ArrayList<String>()
        fun walk(view: View) {
            if (view is TextView && view.id == com.google.android.material.R.id.snackbar_text) found.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // The snackbars appear in the dialog's own window, so its decor view is walked; both !!
        // throw if the fragment is not showing a dialog.
        walk(dialog.dialog!!.window!!.decorView)
        return found
    }

    /**
     * Reads the first item of the primary clip, and throws if nothing has been copied yet.
     */
    private fun clipboard() = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip!!.getItemAt(0).text.toString()

    /**
     * Each call takes the next intent off the shadow's queue and returns null when it is empty, so
     * the order of calls must follow the order of starts.
     */
    private fun started(activity: MainActivity): Intent = shadowOf(activity).nextStartedActivity

    /** The map's coordinate-systems button, once the list has loaded. */
    private fun MainActivity.crsList(): CrsListDialogFragment {
        binding.crsButton.performClick()
        val list = shown<CrsListDialogFragment>()
        until { list.binding.recyclerViewList.adapter?.itemCount == 3 }
        return list
    }

    @Test
    fun crsBrowserListsEachZoneOnceSearchesAndGivesASystemsTextAndForms() {
        val activity = start()
        // Five systems on the portal, two zones holding two each: one row per MSK and zone.
        val list = activity.crsList()
        // Row names are compared in order: the two zones of 50, then MSK 77.
        assertEquals(listOf(activity.getString(R.string.utm_label, "50", "1"), activity.getString(R.string.utm_label, "50", "2"), activity.getString(R.string.msk_label, "77")), texts(list.binding.recyclerViewList))
        // Searching "77" narrows the list to one row, and clearing the field brings back all
        // three.
        list.binding.etSearch.setText("77")
        until { list.binding.recyclerViewList.adapter?.itemCount == 1 }
        list.binding.etSearch.setText("")
        until { list.binding.recyclerViewList.adapter?.itemCount == 3 }

        // The first row, zone 50/1, opens the zone dialog with its two systems.
        rows(list.binding.recyclerViewList)[0].performClick()
        val zone = activity.shown<CrsDialogFragment>()
        until { zone.binding.recyclerView.adapter?.itemCount == 2 }
        assertEquals(listOf("МСК-50 зона 1", "МСК-50 зона 1 (ГСК-2011)"), texts(zone.binding.recyclerView))
        // Tapping the zone name starts a view intent for its epsg.io page.
        zone.binding.tvCrsName.performClick()
        assertEquals("https://epsg.io/50#50", started(activity).data.toString())

        // The second system, the ГСК-2011 one, opens the system dialog, whose text arrives later
        // and starts with +proj=tmerc once loaded.
        rows(zone.binding.recyclerView)[1].performClick()
        val system = activity.shown<CrsSelectedDialogFragment>()
        assertEquals("МСК-50 зона 1 (ГСК-2011)", system.binding.tvName.text.toString())
        until { system.binding.txtMessage.text.startsWith("+proj=tmerc") }
        val text = system.binding.txtMessage.text.toString()
        assertTrue(text.contains("+ellps=GSK2011"))

        // The tertiary button copies the text as is.
        system.binding.tertiaryButton.performClick()
        assertEquals(text, clipboard())
        // The message button starts a chooser whose inner intent must be a send of the same text;
        // the pair checks both at once.
        system.binding.messageButton.performClick()
        val share = started(activity).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to text, share.action to share.getStringExtra(Intent.EXTRA_TEXT))

        // The primary button writes the .SP file to Downloads and names it in a snackbar.
        system.binding.primaryButton.performClick()
        until { activity.getString(R.string.saved_to_downloads) + ": msk50-1-gsk.SP" in messages(system) }
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        assertTrue(File(downloads, "msk50-1-gsk.SP").readText().contains("<Name>msk50-1-gsk</Name>"))
        // The secondary button writes the .xml file; no snackbar is checked, so the test waits for
        // the file itself.
        system.binding.secondaryButton.performClick()
        until { File(downloads, "msk50-1-gsk.xml").exists() }
        assertTrue(File(downloads, "msk50-1-gsk.xml").readText().contains("<Name>msk50-1-gsk</Name>"))
    }

    @Test
    fun crsBrowserSaysWhenASearchFindsNothingAndASystemHasNoFiles() {
        val activity = start()
        val list = activity.crsList()
        // A search that matches nothing hides the list and shows the no-results message.
        list.binding.etSearch.setText("Вологда")
        until { list.binding.messageLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.binding.recyclerViewList.visibility)
        assertEquals(activity.getString(R.string.crs_no_results), list.binding.txtMessage.text.toString())

        // Restoring a match shows the list again before a row is tapped.
        list.binding.etSearch.setText("77")
        until { list.binding.recyclerViewList.visibility == View.VISIBLE }
        rows(list.binding.recyclerViewList)[0].performClick()
        val zone = activity.shown<CrsDialogFragment>()
        until { zone.binding.recyclerView.adapter?.itemCount == 2 }
        rows(zone.binding.recyclerView)[1].performClick()
        val system = activity.shown<CrsSelectedDialogFragment>()
        // The archive system's text and files are not on the portal.
        until { system.binding.progressBar.visibility == View.GONE }
        // For the archive system, the text view shows the no-results string in place of a
        // projection.
        assertEquals(activity.getString(R.string.crs_no_results), system.binding.txtMessage.text.toString())
        // With no text and no files, sharing and saving each give their own snackbar.
        system.binding.messageButton.performClick()
        until { activity.getString(R.string.crs_no_text_message) in messages(system) }
        system.binding.primaryButton.performClick()
        until { activity.getString(R.string.crs_file_unavailable) in messages(system) }
    }

    @Test
    fun epsgLookupNamesTheSystemAndGivesItsDecimalParameters() {
        val activity = start()
        // The EPSG lookup opens from the tools sheet's item.
        val epsg = activity.tool<EPSGDialogFragment> { it.binding.epsgItem }
        assertEquals(activity.getString(R.string.display_ggs_details_a), epsg.binding.toolbar.title.text.toString())
        // 32637 is not in the bundled list: the name and the parameters come from the registry.
        epsg.binding.searchInput.setText("32637")
        epsg.binding.searchButton.performClick()
        // The wait needs both the registry name and a parameter line, so it passes only once both
        // have arrived.
        until { epsg.binding.resultTitle.text.toString() == "WGS 84 / UTM zone 37N" && epsg.binding.resultText.text.contains("0.9996") }
        assertEquals(View.GONE, epsg.binding.emptyLayout.visibility)
        val params = epsg.binding.resultText.text.toString()
        // The message argument prints the actual parameters if the check fails.
        assertTrue(params, params.contains("Longitude of natural origin: 39.0 \nScale factor at natural origin: 0.9996 \n"))

        // The first button copies the parameters; the second starts a chooser that sends them.
        epsg.binding.epsgPart1BtnObtain.performClick()
        assertEquals(params, clipboard())
        epsg.binding.epsgPart2BtnObtain.performClick()
        assertEquals(params, started(activity).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun epsgLookupShowsTheEmptyStateForNoCodeAndAnUnknownCode() {
        val activity = start()
        val epsg = activity.tool<EPSGDialogFragment> { it.binding.epsgItem }
        // With an empty field the empty state shows at once, without a wait.
        epsg.binding.searchButton.performClick()
        assertEquals(View.VISIBLE, epsg.binding.emptyLayout.visibility)
        assertEquals(activity.getString(R.string.no_search_crs), epsg.binding.emptyText.text.toString())
        // A code beyond the integer range is no code either.
        epsg.binding.searchInput.setText("99999999999")
        epsg.binding.searchButton.performClick()
        assertEquals(View.VISIBLE, epsg.binding.emptyLayout.visibility)
        assertEquals(activity.getString(R.string.no_search_crs), epsg.binding.emptyText.text.toString())

        // 99999 parses as a code but is unknown, so the result text becomes the empty string
        // resource, the empty layout stays, and the progress bar and title are hidden.
        epsg.binding.searchInput.setText("99999")
        epsg.binding.searchButton.performClick()
        until { epsg.binding.resultText.text.toString() == activity.getString(R.string.empty) }
        assertEquals(View.VISIBLE, epsg.binding.emptyLayout.visibility)
        assertEquals(View.GONE, epsg.binding.progressBar.visibility)
        assertEquals(View.GONE, epsg.binding.resultTitle.visibility)
    }

    @Test
    fun geoidFilesAreFilteredByNameAndATapAsksTheDownloadManager() {
        val activity = start()
        val geoids = activity.tool<QuavetoDialogFragment> { it.binding.quavetoItem }
        assertEquals(activity.getString(R.string.quaveto), geoids.binding.title.title.text.toString())
        until { geoids.binding.recyclerView.adapter?.itemCount == 6 }
        // The lowercase query matches the uppercase names, leaving the two EGM2008 files.
        geoids.binding.searchText.setText("egm2008")
        until { geoids.binding.recyclerView.adapter?.itemCount == 2 }
        assertEquals(listOf("EGM2008 (1')", "EGM2008 (2.5')"), texts(geoids.binding.recyclerView))

        // Tapping the 2.5' row hands a request to the download manager.
        rows(geoids.binding.recyclerView)[1].performClick()
        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Request ids 0 to 3 are probed and only the existing ones are kept, so the list shows
        // that exactly one request, for the 2.5' file, was made among them.
        val requests = (0L..3L).mapNotNull { downloads.getRequest(it) }
        assertEquals(listOf("https://files.example/geoid/egm2008-2_5.gsf"), requests.map { shadowOf(it).uri.toString() })
        // Once the download completes, a snackbar in the dialog reports it.
        until { activity.getString(R.string.file_downloaded) in messages(geoids) }
    }
}
