package com.cytaza.rtknet2.presentation.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The map screen as the tests drive it: waiting on the main looper and starting MainActivity. */
object MapScreen {
    /** Runs the main looper until [done] holds (the loads run on IO threads and post back). */
    fun until(done: () -> Boolean) {
        // The wait is capped at 20 seconds; the assert after the loop reports a timeout instead of
        // letting the test hang.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            // idleFor moves the paused looper's clock 50 ms ahead, which runs delayed posts. The
            // real sleep gives the IO threads time to post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("the screen did not get there in time", done())
    }

    /** Starts MainActivity and waits for the stand-ins' six stations. */
    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity ->
        until { activity.basesClusterOverlay.items.size == 6 }
    }

    /** The texts of the snackbars the screen shows now. */
    fun messages(activity: MainActivity): List<String> = messages(activity.window.decorView)

    /** The texts of the snackbars shown in [root] now (a sheet's window, for one). */
    fun messages(root: View): List<String> {
        val found = ArrayList<String>()
        fun walk(view: View) {
            // Snackbar texts are found by Material's view id, since the snackbar's class is not
            // checked.
            if (view is TextView && view.id == com.google.android.material.R.id.snackbar_text) found.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }
}
