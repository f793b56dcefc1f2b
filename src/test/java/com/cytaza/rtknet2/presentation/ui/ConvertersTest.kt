package com.cytaza.rtknet2.presentation.ui

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytaza.rtknet2.converters.ui.SelectorDialogFragment
import com.cytaza.rtknet2.converters.ui.degrees.DdDmsDialogFragment
import com.cytaza.rtknet2.data.StandInsRule
import com.cytaza.rtknet2.presentation.ui.tools.ToolsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The tools sheet's converters, opened from the running app as MainActivity wires them, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ConvertersTest {
    @get:Rule
    val standIns = StandInsRule()

    /** Runs the main looper until [done] holds (the loads run on IO threads and post back). */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("the screen did not get there in time", done())
    }

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { activity.basesClusterOverlay.items.size == 4 }
        return activity
    }

    private fun shown(activity: MainActivity, tag: String): Boolean =
        activity.supportFragmentManager.findFragmentByTag(tag)?.let { it.isResumed && it.view != null } == true

    /** The tools button, its converters row, then the converter's row of the selector. */
    private fun <F : Fragment> openConverter(activity: MainActivity, tag: String, row: (SelectorDialogFragment) -> View): F {
        activity.binding.toolsButton.performClick()
        until { shown(activity, "tools") }
        (activity.supportFragmentManager.findFragmentByTag("tools") as ToolsDialogFragment).binding.convertersItem.performClick()
        until { shown(activity, "converters") }
        val selector = activity.supportFragmentManager.findFragmentByTag("converters") as SelectorDialogFragment
        row(selector).performClick()
        until { shown(activity, tag) }
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentByTag(tag) as F
    }

    /** The texts of the snackbars the screen shows now (in the activity and in dialogs). */
    private fun texts(root: View): List<String> {
        val found = ArrayList<String>()
        fun walk(view: View) {
            if (view is TextView && view.visibility == View.VISIBLE) found.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    @Test
    fun ddDmsShowsEachTypedValueInThreeFormsAndCopiesARow() {
        val activity = start()
        val screen = openConverter<DdDmsDialogFragment>(activity, "dddms") { it.binding.dddmsLl }

        screen.binding.coordinatesInput.setText("55.504167, 37°30'15.5\", x")
        screen.binding.convertButton.performClick()
        val recycler = screen.binding.recycler
        until { (recycler.adapter?.itemCount ?: 0) == 6 }
        recycler.layoutManager = recycler.layoutManager ?: LinearLayoutManager(activity)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        recycler.layout(0, 0, 1000, 4000)
        val rows = (0 until recycler.childCount).map { texts(recycler.getChildAt(it)).joinToString("") }
        assertEquals(
            listOf("DD: 55.504167", "DD.MMSSS: 55.3015001", "D°M'S\": 55°30'15.00\"",
                "D°M'S\": 37°30'15.5\"", "DD: 37.504306", "DD.MMSSS: 37.3015500"),
            rows
        )

        recycler.getChildAt(2).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("55°30'15.00\"", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
