/*
 * Launches MainActivity at a fixed phone size with native graphics and waits for base-station
 * markers to appear. It then prints what the map and the visible text views show and writes the
 * drawn window to a PNG. The wait loop ends after twenty seconds even with no markers, so the
 * output is produced either way.
 */
package com.cytaza.rtknet2

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cytaza.rtknet2.data.StandInsRule
import com.cytaza.rtknet2.presentation.ui.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (not one of the tests): the stand-ins up, App created, MainActivity
 * launched as a phone would, then the screen's visible texts printed and target/start-screen.png
 * written. Run: mvn -B -o test -Dtest=StartScreen -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartScreen {
    @get:Rule
    val standIns = StandInsRule()

    @Test
    fun show() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 20_000
        // Each round idles the main looper by 50 ms so that posted work and timers run, then
        // sleeps so that background loads can post their results.
        while (activity.basesClusterOverlay.items.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // A further half second lets the markers and layout settle before anything is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val map = activity.binding.map as MapView
        println("== MainActivity")
        println("map: ${map.tileProvider.tileSource.name()} tiles, centre ${map.mapCenter}, zoom ${map.zoomLevelDouble}")
        println("map: ${activity.basesClusterOverlay.items.size} base-station markers (grouped)")
        fun walk(view: View) {
            // A hidden view hides its whole subtree, so nothing under it is printed.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) println("text: ${view.text}")
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)

        val root = activity.window.decorView
        // The bitmap matches the decor view laid out by setup, and a zero width or height would
        // make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        val file = File("target/start-screen.png")
        // PNG is lossless, so the quality of 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.absolutePath} (${root.width}x${root.height})")
    }
}
