/*
 * Drives the tools sheet's converter dialogs end to end under Robolectric. Each test starts
 * MainActivity, opens a converter through the tools sheet and the selector, and feeds it typed
 * text or a file handed back as the picker's result. It then waits on the main looper for the
 * output and checks the shown text, the clipboard, shared intents, the files in Downloads and the
 * notification an export posts. The helpers openConverter, pick, file, downloads, texts and
 * notified carry that path. The companion holds inputs that describe one coordinate system in
 * Proj4, DAM, SurvX, LOC and COT forms.
 */
package com.cytaza.rtknet2.presentation.ui

import com.cytaza.rtknet2.presentation.ui.MapScreen.until
import com.cytaza.rtknet2.presentation.ui.MapScreen.start
import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.core.content.FileProvider
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.converters.ui.SelectorDialogFragment
import com.cytaza.rtknet2.converters.ui.dam.DamConverterDialogFragment
import com.cytaza.rtknet2.converters.ui.degrees.DdDmsDialogFragment
import com.cytaza.rtknet2.converters.ui.loc.PridaTorDialogFragment
import com.cytaza.rtknet2.converters.ui.proj4.Proj4DialogFragment
import com.cytaza.rtknet2.converters.ui.sp.SpConverterDialogFragment
import com.cytaza.rtknet2.data.StandInsRule
import com.cytaza.rtknet2.presentation.ui.tools.ToolsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import stubs.MediaHost
import java.io.File

/**
 * The tools sheet's converters, opened from the running app as MainActivity wires them, against the
 * stand-ins: DD/DMS, Proj4 (saved through the media provider stand-in), DAM, LOC/COT and SP files
 * picked as the system picker returns them; then their error paths.
 */
@RunWith(RobolectricTestRunner::class)
class ConvertersTest {
    @get:Rule
    val standIns = StandInsRule()

    /** Downloads below the external storage root, as on a device (see GgsTest); exports may notify. */
    @Before
    fun downloadsOnExternalStorage() {
        // With the public directory at the storage root, DIRECTORY_DOWNLOADS resolves to a
        // Downloads folder beneath it, and downloads() reads the exports from there.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // Granted so exports can post the notifications that notified() reads; the failure test
        // then asserts that none were posted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * True only once a fragment with that tag exists, is resumed and has its view; a missing tag
     * gives false, so until keeps looping.
     */
    private fun shown(activity: MainActivity, tag: String): Boolean =
        activity.supportFragmentManager.findFragmentByTag(tag)?.let { it.isResumed && it.view != null } == true

    /** The tools button, its converters row, then the converter's row of the selector. */
    private fun <F : Fragment> openConverter(activity: MainActivity, tag: String, row: (SelectorDialogFragment) -> View): F {
        // Each click commits a fragment transaction that runs on the main looper, so every step
        // waits with until before looking up the next fragment by tag.
        activity.binding.toolsButton.performClick()
        until { shown(activity, "tools") }
        (activity.supportFragmentManager.findFragmentByTag("tools") as ToolsDialogFragment).binding.convertersItem.performClick()
        until { shown(activity, "converters") }
        val selector = activity.supportFragmentManager.findFragmentByTag("converters") as SelectorDialogFragment
        // row picks the converter's own row from the selector's binding; tag must be the tag that
        // converter's dialog is shown with, or the wait below is never met.
        row(selector).performClick()
        until { shown(activity, tag) }
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentByTag(tag) as F
    }

    /** The texts of the snackbars the screen shows now (in the activity and in dialogs). */
    private fun texts(root: View): List<String> {
        // Walks the tree depth first in child order, so a row's label and value come out in layout
        // order and joinToString gives for example "DD: 55.504167"; TextViews that are not VISIBLE
        // are left out.
        val found = ArrayList<String>()
        fun walk(view: View) {
            if (view is TextView && view.visibility == View.VISIBLE) found.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** On a phone-sized screen, where the dialog has room for all nine rows. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun ddDmsShowsEachTypedValueInThreeFormsAndCopiesARow() {
        val activity = start()
        val screen = openConverter<DdDmsDialogFragment>(activity, "dddms") { it.binding.dddmsLl }

        // A negative DMS value (the converter's own output form) is negative as a whole.
        screen.binding.coordinatesInput.setText("55.504167, 37°30'15.5\", -33°52'7.75\", x")
        // Three readable values give three rows each, nine in all, and the trailing x adds none.
        // Worked: 37°30'15.5" is 37 + 30/60 + 15.5/3600 = 37.504306, and -33°52'7.75" is -(33 +
        // 0.866667 + 0.002153) = -33.868819.
        screen.binding.convertButton.performClick()
        // The rows are laid out in the dialog as the app inflates its layout.
        val recycler = screen.binding.recycler
        // The rows are read only once the ninth is shown, since the list binds its rows on later
        // layout passes.
        until { recycler.childCount == 9 && recycler.getChildAt(8).isShown }
        val rows = (0 until recycler.childCount).map { texts(recycler.getChildAt(it)).joinToString("") }
        // Each value's own form comes first, then the other two. For 55.504167, 0.504167 × 60 =
        // 30.25 minutes, which is 30' plus 0.25 × 60 = 15.00"; in DD.MMSSS that is 55.3015001,
        // minutes 30 and seconds 15.001.
        assertEquals(
            listOf("DD: 55.504167", "DD.MMSSS: 55.3015001", "D°M'S\": 55°30'15.00\"",
                "D°M'S\": 37°30'15.5\"", "DD: 37.504306", "DD.MMSSS: 37.3015500",
                "D°M'S\": -33°52'7.75\"", "DD: -33.868819", "DD.MMSSS: -33.5207750"),
            rows
        )

        // Child 2 is the DMS row of the first value; the clip holds only the value, without its
        // label.
        recycler.getChildAt(2).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("55°30'15.00\"", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // A DD.MMSSS row's value typed back is read as DD.MMSSS, a whole minute included.
        screen.binding.coordinatesInput.setText("55.3015001, -37.3000000")
        // 55.3015001 must come back as 55.504167, undoing the first run. -37.3000000 is 30 whole
        // minutes, so it reads as -37.5 in DD.
        screen.binding.convertButton.performClick()
        // Two values give six rows.
        until { recycler.childCount == 6 && recycler.getChildAt(5).isShown }
        assertEquals(
            listOf("DD.MMSSS: 55.3015001", "DD: 55.504167", "D°M'S\": 55°30'15.00\"",
                "DD.MMSSS: -37.3000000", "DD: -37.500000", "D°M'S\": -37°30'0.00\""),
            (0 until recycler.childCount).map { texts(recycler.getChildAt(it)).joinToString("") }
        )
    }

    private fun downloads(name: String) = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name)

    /** Answers the picker the screen just started with [file], through the app's FileProvider; gives the picker's intent. */
    private fun pick(activity: MainActivity, file: File): Intent {
        // Takes the result request that the dialog's open button just made, so pick must follow
        // that click or there is no request to answer.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The content URI goes through the app's provider authority, so the dialog reads the file
        // as it would a picked document, under the file's own name.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.provider", file)
        // Delivers RESULT_OK, with the URI as data, to the request that started with that intent,
        // as the picker would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        return picker.intent
    }

    /**
     * Inputs are written to the cache folder, which keeps Downloads for the files the converters
     * write.
     */
    private fun file(activity: MainActivity, name: String, text: String) = File(activity.cacheDir, name).apply { writeText(text) }

    /** The intent of the last notification posted (an export's "open the file"). */
    private fun notified(): Intent {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // contentIntent is a PendingIntent whose shadow keeps the Intent it was made from; last()
        // throws if nothing has been posted.
        return shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
    }

    @Test
    fun proj4ConvertsATmercStringToTextSurvXAndSurvStarAndCopiesSharesAndSavesThem() {
        // Registers MediaHost under the MediaStore authority, so the media provider writes have a
        // provider to reach.
        Robolectric.setupContentProvider(MediaHost::class.java, MediaStore.AUTHORITY)
        val activity = start()
        val screen = openConverter<Proj4DialogFragment>(activity, "proj4") { it.binding.exportLl }
        val view = screen.binding
        // The save buttons stay hidden until a conversion has produced output.
        assertFalse(view.saveTxtButton.isShown)
        view.input.setText(TMERC)
        view.convertButton.performClick()
        // The conversion finishes off the main thread; survStarText is awaited before the text and
        // buttons are checked.
        until { screen.viewModel.survStarText.value != null }
        assertTrue(view.projectionText.isShown && view.saveXmlButton.isShown)
        assertFalse(view.loadingBar.isShown || view.statusText.isShown)
        val text = view.projectionText.text.toString()
        // +lon_0=39 gives the 39° meridian, +y_0 the north shift -5900000, +x_0 the east shift
        // 500000, and +k=1 the scale.
        assertTrue(text, text.contains(MERIDIAN_39 + "Сдвиг на север (м): -5900000\nСдвиг на восток (м): 500000\nМасштаб: 1\n"))
        // The seven +towgs84 values in order: shifts 23.57, -140.95, -79.8; rotations 0, 0.35,
        // 0.79 seconds; and -0.22 as the ppm scale.
        assertTrue(text, text.contains("ΔX: 23.57\nΔY: -140.95\nΔZ: -79.8\nВр. α (сек): 0\nВр. β (сек): 0.35\nВр. γ (сек): 0.79\nМасштаб(ppm): -0.22 * 10e-6"))

        view.copyButton.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy puts the whole shown text on the clipboard.
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
        view.shareButton.performClick()
        @Suppress("DEPRECATION")
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to text, shared.action to shared.getStringExtra(Intent.EXTRA_TEXT))

        // Each save writes a proj4 file with its own extension, and the files are read back from
        // Downloads below.
        view.saveTxtButton.performClick()
        view.saveSpButton.performClick()
        view.saveXmlButton.performClick()
        assertEquals(text, downloads("proj4.txt").readText())
        // The SP file stores the meridian in radians: 39 × π / 180 = 0.6806784082777885.
        assertTrue(downloads("proj4.SP").readText().contains("<CentralMeridian>0.6806784082777885</CentralMeridian>"))
        assertTrue(downloads("proj4.xml").readText().contains("<falseEast>500000</falseEast>"))
        view.clearButton.performClick()
        assertEquals("", view.input.text.toString())
    }

    /** A whole or one-decimal ppm keeps its scale (not rounded to the ppm's own decimals). */
    @Test
    fun proj4KeepsAShortPpmScale() {
        val activity = start()
        val screen = openConverter<Proj4DialogFragment>(activity, "proj4") { it.binding.exportLl }
        // Only the last towgs84 value changes, from -0.22 to 1.5, so the ppm line must show 1.5 as
        // given.
        screen.binding.input.setText(TMERC.replace(",-0.22 ", ",1.5 "))
        screen.binding.convertButton.performClick()
        until { screen.viewModel.survStarText.value != null }
        val text = screen.binding.projectionText.text.toString()
        assertTrue(text, text.contains("Вр. γ (сек): 0.79\nМасштаб(ppm): 1.5 * 10e-6"))
    }

    @Test
    fun damFileBecomesTextSurvXAndSurvStarInDownloads() {
        val activity = start()
        val screen = openConverter<DamConverterDialogFragment>(activity, "dam") { it.binding.damLl }
        // No export button shows before a file has been read.
        assertFalse(screen.binding.xmlButton.isShown || screen.binding.txtButton.isShown)
        screen.binding.openFromMemoryBut.performClick()
        val picker = pick(activity, file(activity, "zone7.dam", DAM))
        assertEquals("*/*", picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.single())
        val view = screen.binding
        until { view.outputText.text.contains(MERIDIAN_39) }
        assertTrue(view.outputText.text.contains(MERIDIAN_39 + "Сдвиг на север (м): 0\nСдвиг на восток (м): 500000\n"))
        assertTrue(view.outputText.text.contains("Режим: Brusa-Wolf\nΔX: 23.57\n"))

        view.spButton.performClick()
        // The SP export is named after the picked file's base name, zone7, and keeps the east
        // shift as Ty.
        assertTrue(downloads("zone7.SP").readText().contains("<Ty>500000.0</Ty>"))
        view.xmlButton.performClick()
        assertTrue(downloads("zone7.xml").readText().contains("<falseEast>500000</falseEast>"))
        view.txtButton.performClick()
        // The txt export is exactly the shown output text.
        assertEquals(view.outputText.text.toString(), downloads("zone7.txt").readText())
        // Both calls read the last notification, the one the txt export posted: a view intent on
        // zone7.txt.
        assertEquals(Intent.ACTION_VIEW, notified().action)
        assertTrue(notified().dataString!!.endsWith("/zone7.txt"))
    }

    @Test
    fun locConvertsToCotAndThatCotBackToTheSameLoc() {
        val activity = start()
        val screen = openConverter<PridaTorDialogFragment>(activity, "loc") { it.binding.locLl }
        val view = screen.binding
        screen.binding.openFromMemoryBut.performClick()
        pick(activity, file(activity, "site.loc", LOC))
        // Reading finishes later; the info line ends with the point count once both points are
        // parsed.
        until { view.infoText.text.endsWith("Точек: 2") }
        // For a LOC input, the action offers conversion to COT.
        assertEquals(activity.getString(R.string.convert_to_cot), view.actionText.text.toString())
        view.actionButton.performClick()
        // The COT elevation is Ellipsoid_Elv less Geoid_Separation, so 150.0 - 0.0 = 150.0 for
        // Point 1. Use_Horizontal Yes and Use_Vertical No become Y and N.
        assertEquals(COT, downloads("site.cot").readText())
        assertTrue(notified().dataString!!.endsWith("/site.cot"))

        screen.binding.openFromMemoryBut.performClick()
        // The COT just written is picked straight from Downloads.
        pick(activity, downloads("site.cot"))
        // The action switches to LOC once the COT has been read.
        until { view.actionText.text.toString() == activity.getString(R.string.convert_to_loc) }
        assertTrue(view.infoText.text.endsWith("Точек: 2"))
        view.actionButton.performClick()
        // The LOC written from that COT must equal the input text exactly; the input sat in the
        // cache folder, so this is a new file.
        assertEquals(LOC, downloads("site.loc").readText())

        // A description with XML's special characters goes into the LOC and comes back out unchanged.
        val tower = "Point 1,7012.5,3201.25,135.5,55.7512,37.6184,150.0,0.01,0.02,Y,N,Mast \"A\" & <B>"
        screen.binding.openFromMemoryBut.performClick()
        pick(activity, file(activity, "tower.cot", tower))
        // The info line starting with tower shows the new file has been loaded.
        until { view.infoText.text.startsWith("Имя файла: tower\n") }
        view.actionButton.performClick()
        screen.binding.openFromMemoryBut.performClick()
        pick(activity, downloads("tower.loc"))
        until { view.actionText.text.toString() == activity.getString(R.string.convert_to_cot) }
        view.actionButton.performClick()
        // Converting the LOC back must give the COT line again with its quotes, ampersand and
        // angle brackets intact.
        assertEquals(tower, downloads("tower.cot").readText())
    }

    /** LOC, then SP and Proj4 exports while a plain file stands where the Downloads folder should be. */
    @Test
    fun aConvertedFileThatCannotBeWrittenIsNotReportedAsSaved() {
        // Registered because the Proj4 save at the end goes through the media provider.
        Robolectric.setupContentProvider(MediaHost::class.java, MediaStore.AUTHORITY)
        val activity = start()
        val screen = openConverter<PridaTorDialogFragment>(activity, "loc") { it.binding.locLl }
        screen.binding.openFromMemoryBut.performClick()
        pick(activity, file(activity, "site.loc", LOC))
        until { screen.binding.infoText.text.endsWith("Точек: 2") }
        // A folder of that name stands where site.cot should go, so the file cannot be written.
        downloads("site.cot").mkdirs()
        // A folder named site.cot now stands in the way, so writing the converted file fails.
        screen.binding.actionButton.performClick()
        // Runs all posted main-looper work, so any success notification or message would already
        // show by the checks below.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        // texts walks the dialog's own window, where the converter shows its messages.
        assertFalse(activity.getString(R.string.content_converted) in texts(screen.dialog!!.window!!.decorView))
        screen.dismiss()

        val sp = openConverter<SpConverterDialogFragment>(activity, "sp") { it.binding.spLl }
        sp.binding.btnUploadFile.performClick()
        pick(activity, file(activity, "msk50.sp", SURVX))
        until { sp.binding.resultText.text.contains(MERIDIAN_39) }
        // downloads("") is the Downloads folder itself. deleteRecursively removes it along with
        // the earlier exports, and writeText leaves a plain file at that path, so no export can
        // create a file inside it.
        val folder = downloads("").apply { deleteRecursively(); writeText("") }
        sp.binding.exportXmlButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.getString(R.string.export_sp_est_as_xml_toast) in texts(sp.dialog!!.window!!.decorView))
        sp.dismiss()
        val proj4 = openConverter<Proj4DialogFragment>(activity, "proj4") { it.binding.exportLl }
        proj4.binding.input.setText(TMERC)
        proj4.binding.convertButton.performClick()
        // The save button shows once the conversion is done.
        until { proj4.binding.saveTxtButton.isShown }
        proj4.binding.saveTxtButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.getString(R.string.saved_to_downloads) in texts(proj4.dialog!!.window!!.decorView))
        // Removes the plain file left in place of Downloads.
        folder.delete()
    }

    /** A file that cannot be read (here a folder), picked after a good one, is refused with each converter's message and the good one's result goes. */
    @Test
    fun aFileThatCannotBeReadIsRefused() {
        val activity = start()
        /** Opens the converter, picks [good] with its button and waits for [result]; then picks a folder named [name]. */
        fun <F : DialogFragment> readsThenRefuses(tag: String, row: (SelectorDialogFragment) -> View, button: (F) -> View,
                                                  good: File, result: (F) -> Boolean, name: String): F {
            val screen = openConverter<F>(activity, tag, row)
            button(screen).performClick()
            pick(activity, good)
            until { result(screen) }
            button(screen).performClick()
            // A directory still gets a content URI, but reading it as a file fails after the good
            // result is already on screen.
            pick(activity, File(activity.cacheDir, name).apply { mkdirs() })
            // Lets the failed read and its handling run before the checks.
            shadowOf(Looper.getMainLooper()).idle()
            return screen
        }
        val dam = readsThenRefuses<DamConverterDialogFragment>("dam", { it.binding.damLl }, { it.binding.openFromMemoryBut },
            file(activity, "zone7.dam", DAM), { it.binding.spButton.isShown }, "folder.dam")
        // The error shows, and the good file's export button is hidden again.
        assertTrue(dam.binding.errorText.isShown && !dam.binding.spButton.isShown)
        dam.dismiss()
        val sp = readsThenRefuses<SpConverterDialogFragment>("sp", { it.binding.spLl }, { it.binding.btnUploadFile },
            file(activity, "msk50.sp", SURVX), { it.binding.exportXmlButton.isShown }, "folder.sp")
        assertTrue(sp.binding.errorText.isShown && !sp.binding.exportXmlButton.isShown)
        sp.dismiss()
        val loc = readsThenRefuses<PridaTorDialogFragment>("loc", { it.binding.locLl }, { it.binding.openFromMemoryBut },
            file(activity, "site.loc", LOC), { it.binding.infoText.text.endsWith("Точек: 2") }, "folder.loc")
        // LOC refuses through its hint text, and the info keeps the good file's name, site, not
        // folder.
        assertEquals(activity.getString(R.string.choose_correct_file), loc.binding.hintText.text.toString())
        assertTrue(loc.binding.hintText.isShown && loc.binding.infoText.text.startsWith("Имя файла: site\n"))
    }

    @Test
    fun spFileShowsItsTextAndExportsSurvStarAndText() {
        val activity = start()
        val screen = openConverter<SpConverterDialogFragment>(activity, "sp") { it.binding.spLl }
        // No export before a file is read.
        assertFalse(screen.binding.exportXmlButton.isShown)
        screen.binding.btnUploadFile.performClick()
        pick(activity, file(activity, "msk50.sp", SURVX))
        val view = screen.binding
        until { view.resultText.text.contains(MERIDIAN_39) }
        // The system name shown is the picked file's base name msk50, not the file's own Name
        // MSK-50; the ellipsoid name comes from the file.
        assertTrue(view.resultText.text.startsWith("Название системы координат: msk50\n\nПараметры эллипсоида:\nНазвание эллипсоида: Krassovsky\n"))
        // Tx -5900000 shows as the north shift and Ty 500000 as the east shift.
        assertTrue(view.resultText.text.contains(MERIDIAN_39 + "Сдвиг на север (м): -5900000\nСдвиг на восток (м): 500000\n"))

        view.exportXmlButton.performClick()
        // The XML export carries Tx as falseNorth.
        assertTrue(downloads("msk50.xml").readText().contains("<falseNorth>-5900000</falseNorth>"))
        // Each export posts its own notification, so the last one names the file just written.
        assertTrue(notified().dataString!!.endsWith("/msk50.xml"))
        view.exportTxtButton.performClick()
        assertEquals(view.resultText.text.toString(), downloads("msk50.txt").readText())
        assertTrue(notified().dataString!!.endsWith("/msk50.txt"))
    }

    /**
     * A file of another type is refused with each converter's message, which goes with the next good
     * file (for SP the portal's own SurvX file); an upper-case .LOC converts like .loc, a COT whose
     * lines do not read counts no points, and a LOC file name without a dot is refused; Proj4 shows its prompt for no input and for a string
     * without +proj, with nothing to save.
     */
    @Test
    fun wrongFilesAndInputsGetEachConvertersMessage() {
        val activity = start()
        /**
         * Opens the converter, picks [name] with its button and checks the message it shows; then
         * picks [good], waits for its [result] and checks that the message is gone.
         */
        fun <F : DialogFragment> refuses(tag: String, row: (SelectorDialogFragment) -> View, name: String,
                                         button: (F) -> View, message: (F) -> TextView, text: Int,
                                         good: File, result: (F) -> Boolean): F {
            val screen = openConverter<F>(activity, tag, row)
            button(screen).performClick()
            // The refused file holds only x; its message is checked right after pick, with no wait
            // on the looper.
            pick(activity, file(activity, name, "x"))
            assertEquals(activity.getString(text), message(screen).text.toString())
            assertTrue(message(screen).isShown)
            button(screen).performClick()
            pick(activity, good)
            until { result(screen) }
            // The good file's result clears the message.
            assertFalse(message(screen).isShown)
            return screen
        }
        // A DAM file named without the .dam extension is refused.
        refuses<DamConverterDialogFragment>("dam", { it.binding.damLl }, "zone7", { it.binding.openFromMemoryBut },
            { it.binding.errorText }, R.string.invald_dam_err_msg, file(activity, "zone7.dam", DAM)
        ) { it.binding.outputText.text.contains(MERIDIAN_39) && it.binding.spButton.isShown }.dismiss()
        // The path is relative to the working directory, where the stubs data folder sits; this
        // portal file's meridian is 35°29'.
        val portalSp = File("stubs/data/geodetika.ru/qr/msk50/msk50-1.SP").copyTo(File(activity.cacheDir, "msk50-1.SP"), true)
        // A .xml file is refused by the SP converter.
        refuses<SpConverterDialogFragment>("sp", { it.binding.spLl }, "msk50.xml", { it.binding.btnUploadFile },
            { it.binding.errorText }, R.string.dialog_sped_est_file_choosing, portalSp
        ) { it.binding.resultText.text.contains("Центральный меридиан: 35°29'0\"\n") && it.binding.exportXmlButton.isShown }.dismiss()
        // site.txt is refused, and SITE.LOC in upper case must read like site.loc.
        val loc = refuses<PridaTorDialogFragment>("loc", { it.binding.locLl }, "site.txt", { it.binding.openFromMemoryBut },
            { it.binding.hintText }, R.string.choose_correct_file, file(activity, "SITE.LOC", LOC)
        ) { it.binding.infoText.text.endsWith("Точек: 2") }
        loc.binding.actionButton.performClick()
        // The COT keeps the base name SITE as it is and adds a lower-case .cot.
        assertEquals(COT, downloads("SITE.cot").readText())
        loc.binding.openFromMemoryBut.performClick()
        // Neither line has twelve readable fields, so the count drops to 0 rather than keeping the
        // earlier 2.
        pick(activity, file(activity, "bad.cot", "Point 1,north,3201.25\nPoint 2,7950.0"))
        until { loc.binding.infoText.text.endsWith("Точек: 0") }
        // A header row of twelve names is skipped; the points below it are read.
        loc.binding.openFromMemoryBut.performClick()
        pick(activity, file(activity, "headed.cot", "Name,X,Y,Z,Lat,Lon,Elevation,HRMS,VRMS,Use_H,Use_V,Description\n$COT"))
        until { loc.binding.infoText.text.endsWith("Точек: 2") }
        loc.binding.openFromMemoryBut.performClick()
        // A name without a dot is refused even though its content is a valid LOC.
        pick(activity, file(activity, "site", LOC))
        assertEquals(activity.getString(R.string.choose_correct_file), loc.binding.hintText.text.toString())
        // The earlier file's details are not read again under the refused file's name.
        assertTrue(loc.binding.hintText.isShown && loc.binding.infoText.text.startsWith("Имя файла: headed\n"))
        loc.dismiss()

        val proj4 = openConverter<Proj4DialogFragment>(activity, "proj4") { it.binding.exportLl }
        // With no input, the prompt shows at once and no conversion runs.
        proj4.binding.convertButton.performClick()
        assertEquals(activity.getString(R.string.no_content_provide_by_proj), proj4.binding.statusText.text.toString())
        // Without +proj the conversion gives nothing, as ConverterRulesTest shows; after loading,
        // the same prompt shows and no save button appears.
        proj4.binding.input.setText("+lon_0=39 +k=1")
        proj4.binding.convertButton.performClick()
        until { !proj4.binding.loadingBar.isShown }
        assertEquals(activity.getString(R.string.no_content_provide_by_proj), proj4.binding.statusText.text.toString())
        assertTrue(proj4.binding.statusText.isShown)
        assertFalse(proj4.binding.saveTxtButton.isShown || proj4.binding.saveSpButton.isShown)
    }

    /**
     * The inputs share one system: central meridian 39°E, false easting 500000, and false northing
     * -5900000 except in DAM, with Helmert shifts 23.57, -140.95, -79.8. In SURVX the rotations
     * are in radians, 0.35 × π/648000 ≈ 1.6968e-6 and 0.79 × π/648000 ≈ 3.8300e-6, and K -2.2e-7
     * is -0.22 ppm.
     */
    companion object {
        /**
         * The meridian line the dialogs show for 39°; the trailing newline makes a contains check
         * match the whole line.
         */
        const val MERIDIAN_39 = "Центральный меридиан: 39°0'0\"\n"
        /**
         * proj4KeepsAShortPpmScale edits the last towgs84 value by text replacement, so ",-0.22 "
         * with its comma and trailing space must stay in this string.
         */
        const val TMERC = "+proj=tmerc +lat_0=0 +lon_0=39 +k=1 +x_0=500000 +y_0=-5900000 +ellps=krass " +
            "+towgs84=23.57,-140.95,-79.8,0,0.35,0.79,-0.22 +units=m +no_defs"

        /** A DAM file: values by line (0-based): 58 central meridian (rad), 60/61 false easting/northing, 74 scale, 86-88 shifts, 142 units. */
        val DAM = List(143) { "0" }.toMutableList().apply {
            this[58] = "0.6806784082777885"; this[60] = "500000"; this[74] = "1"
            // These non-zero shifts turn on the seven-parameter transform, which stays off when
            // they are 0, as ConverterRulesTest shows; the rotations stay 0.
            this[86] = "23.57"; this[87] = "-140.95"; this[88] = "-79.8"; this[142] = "m"
        }.joinToString("\n")

        /** A Carlson localization file as the LOC converter writes it. */
        val LOC = """<?xml version="1.0" encoding="us-ascii" ?>
<carlson_xml version="1.0">
<table>
  <record id="Localization Points">
""" + listOf(
            listOf("55.7512", "37.6184", "150.0", "0.0", "7012.5", "3201.25", "135.5", "0.01", "0.02", "Yes", "No", "North corner"),
            listOf("55.76", "37.63", "151.25", "0.0", "7950.0", "3820.75", "136.75", "0.01", "0.02", "No", "Yes", "Mast"),
        ).mapIndexed { i, p ->
            "    <record id=\"Point ${i + 1}\">\n" + listOf("Lat", "Lon", "Ellipsoid_Elv", "Geoid_Separation", "Local_X", "Local_Y",
                "Local_Z", "HRMS", "VRMS", "Use_Horizontal", "Use_Vertical", "Description").zip(p)
                .joinToString("") { (name, value) -> "      <value name=\"$name\" value=\"$value\"></value>\n" } + "    </record>\n"
        }.joinToString("") + """    <value name="Units" value="WGS84, Decimal Degrees, Metric"></value>
  </record>
</table>
</carlson_xml>
"""

        /** The same points as COT: id, local x, y, z, lat, lon, elevation, HRMS, VRMS, Y/N, Y/N, description. */
        const val COT = "Point 1,7012.5,3201.25,135.5,55.7512,37.6184,150.0,0.01,0.02,Y,N,North corner\n" +
            "Point 2,7950.0,3820.75,136.75,55.76,37.63,151.25,0.01,0.02,N,Y,Mast"

        /** A SurvX (.SP) coordinate system file: MSK zone on Krassovsky with a Helmert transform. */
        val SURVX = """<?xml version="1.0" encoding="UTF-8" ?>
<HEAD><CoordinateSystem><Name>MSK-50</Name>
<CoordinateSystem_EllipsoidParameter><Name>Krassovsky</Name><Axis>6378245</Axis><ReciprocalofFlatRate>298.3</ReciprocalofFlatRate></CoordinateSystem_EllipsoidParameter>
<CoordinateSystem_ProjectParameter><Type>0</Type><CentralMeridian>0.6806784082777885</CentralMeridian><Tx>-5900000</Tx><Ty>500000</Ty><TK>1</TK>
<ProjectionHeight>0</ProjectionHeight><ReferenceLatitude>0</ReferenceLatitude><Parallel1>0</Parallel1><Parallel2>0</Parallel2><Azimuth>0</Azimuth><GridAngle>0</GridAngle><South>0</South></CoordinateSystem_ProjectParameter>
<CoordinateSystem_SevenParameter><Use>1</Use><Mode>2</Mode><DX>23.57</DX><DY>-140.95</DY><DZ>-79.8</DZ><RX>0</RX><RY>0.000001696847884</RY><RZ>0.000003830028081</RZ><K>-0.00000022</K></CoordinateSystem_SevenParameter>
<CoordinateSystem_FourParameter><Use>0</Use><Cx>0</Cx><Cy>0</Cy><Ca>0</Ca><Ck>0</Ck><Orgx>0</Orgx><Orgy>0</Orgy></CoordinateSystem_FourParameter>
<CoordinateSystem_HeightFittingParameter><Use>0</Use><a0>0</a0><a1>0</a1><a2>0</a2><a3>0</a3><a4>0</a4><a5>0</a5><x0>0</x0><y0>0</y0></CoordinateSystem_HeightFittingParameter>
<CoordinateSystem_CorrectParameter><Use>0</Use><Dx>0</Dx><Dy>0</Dy><Dh>0</Dh></CoordinateSystem_CorrectParameter>
<VerticalParameter><Use>0</Use><Mode>0</Mode><Orgx>0</Orgx><Orgy>0</Orgy><DH>0</DH><NorthSlope>0</NorthSlope><EastSlope>0</EastSlope></VerticalParameter>
<GeoidPar><Use>0</Use><Mode></Mode><GeoidFile></GeoidFile></GeoidPar></CoordinateSystem></HEAD>"""
    }
}
