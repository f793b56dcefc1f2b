/*
 * Covers push messages from arrival to the screen, and the dialog that asks to allow
 * notifications. push hands a string bundle to PushNotificationService, checks that exactly one
 * notification was posted, and returns the intent its tap sends; open starts MainActivity with
 * that intent and waits for the details sheet. The opt-in tests keep their counters in
 * AlertManager's preferences: startAfterOpens runs one start, seeds the counters, then starts
 * again so the second activity reads the seeded values. Answers to the permission request are fed
 * back by calling onRequestPermissionsResult directly.
 */
package com.cytaza.rtknet2.presentation.ui

import com.cytaza.rtknet2.presentation.ui.MapScreen.until
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.provider.Settings
import app.alerts.AlertManager
import com.cytaza.rtknet2.push_notifications.ui.PushNotificationsDialog
import org.koin.core.context.GlobalContext
import com.cytaza.rtknet2.data.StandInsRule
import com.cytaza.rtknet2.presentation.ui.news.NewsDialogFragment
import com.cytaza.rtknet2.presentation.ui.notification.NotificationDetailsFragment
import com.cytaza.rtknet2.presentation.utils.notifications.PushNotificationService
import com.google.firebase.messaging.RemoteMessage
import notification.UrlClickSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages and their details sheet, as the push service and MainActivity wire them. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val standIns = StandInsRule()

    /** Hands [data] to the push service as the messaging library would, and returns the intent its notification opens. */
    private fun push(data: Map<String, String>): Intent {
        // POST_NOTIFICATIONS is granted first, and the service is built through Robolectric so
        // that its create step runs before a message is handed to it.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // Exactly one posted notification is expected, so each test may call push only once.
        assertEquals(1, posted.size)
        // The shadow of the content PendingIntent gives back the intent it wraps.
        return shadowOf(posted[0].contentIntent).savedIntent
    }

    /**
     * Null while no details sheet has been added.
     */
    private fun details(activity: MainActivity): NotificationDetailsFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<NotificationDetailsFragment>().firstOrNull()

    private fun open(intent: Intent): Pair<MainActivity, NotificationDetailsFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Waits for the sheet's view, so the caller can read its binding at once.
        until { details(activity)?.view != null }
        return activity to details(activity)!!
    }

    @Test
    fun aPushPostsANotificationWhoseTapOpensItsDetailsAtTheGeopoint() {
        // The "unknown" key rides along to check that unrecognised data keys are not copied into
        // the intent.
        val intent = push(mapOf(
            "title" to "Network news", "content" to "Station SPB1 is back",
            "page_title" to "SPB1 is back", "htmlcontent" to "<p>Back <b>online</b></p>",
            "button_text" to "Open", "button_link" to "https://example.org/spb1",
            "geopoint" to "59.93, 30.31", "unknown" to "dropped",
        ))
        val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications[0]
        assertEquals("Network news", shadowOf(posted).contentTitle.toString())
        assertEquals("Station SPB1 is back", shadowOf(posted).contentText.toString())
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals(null, intent.getStringExtra("unknown"))

        val (activity, sheet) = open(intent)
        assertEquals("SPB1 is back", sheet.binding.titleText.text.toString())
        // Trimmed because the rendered HTML paragraph can carry whitespace around the text.
        assertEquals("Back online", sheet.binding.messageText.text.toString().trim())
        assertEquals(View.VISIBLE, sheet.binding.actionButton.visibility)
        assertEquals("Open", sheet.binding.actionButton.text.toString())
        // No "image" key was sent, so the image view stays hidden.
        assertEquals(View.GONE, sheet.binding.imageView.visibility)
        val map = activity.binding.map as MapView
        // The "59.93, 30.31" geopoint recentres the map; compared within 0.01 degrees.
        until { Math.abs(map.mapCenter.latitude - 59.93) < 0.01 && Math.abs(map.mapCenter.longitude - 30.31) < 0.01 }
    }

    @Test
    fun aPushWithoutTitleFallsBackToRtknet() {
        push(mapOf("content" to "text only"))
        val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications[0]
        // The fallback title when the data has no "title" key.
        assertEquals("RTKNet", shadowOf(posted).contentTitle.toString())
    }

    @Test
    fun detailsLinksGoThroughTheAppAndTheButtonOpensItsLink() {
        // Four links: two app paths, a tel link and an ftp link, so each kind of handling can be
        // checked.
        val intent = push(mapOf(
            "page_title" to "Links", "image" to "https://example.org/a.png",
            "htmlcontent" to "<a href=\"/news\">news</a> <a href=\"tel:+70000000000\">call</a> <a href=\"/\">close</a> <a href=\"ftp://x\">ftp</a>",
            "button_text" to "Site", "button_link" to "https://example.org/",
        ))
        val (activity, sheet) = open(intent)
        assertEquals(View.VISIBLE, sheet.binding.imageView.visibility)
        val text = sheet.binding.messageText.text as Spanned
        // Spans are keyed by the text they cover, so the links can be picked by their label.
        val spans = text.getSpans(0, text.length, UrlClickSpan::class.java).associateBy { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }
        val shadow = shadowOf(activity)

        spans.getValue("call").onClick(sheet.binding.messageText)
        assertEquals("tel:+70000000000", shadow.nextStartedActivity.dataString)
        // Drains any further started activities, so the next check sees only what the ftp link
        // starts.
        while (shadow.nextStartedActivity != null) Unit
        spans.getValue("ftp").onClick(sheet.binding.messageText)
        // The ftp link starts nothing.
        assertEquals(null, shadow.nextStartedActivity)
        sheet.binding.actionButton.performClick()
        assertEquals("https://example.org/", shadow.nextStartedActivity.dataString)

        // The "/news" path opens the news dialog inside the app, and "/" closes both the news
        // dialog and the details sheet.
        spans.getValue("news").onClick(sheet.binding.messageText)
        until { activity.supportFragmentManager.fragments.any { it is NewsDialogFragment } }
        spans.getValue("close").onClick(sheet.binding.messageText)
        until { activity.supportFragmentManager.fragments.none { it is NewsDialogFragment || it is NotificationDetailsFragment } }
    }

    @Test
    fun anIntentWithoutPushExtrasOpensNoDetails() {
        // Only an "image" extra, without the push keys, so no details sheet may open.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("image", "x")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, details(activity))
    }

    /** The notification counters as the push dialog and MainActivity keep them. */
    private fun counters() = GlobalContext.get().get<AlertManager>().prefs

    /**
     * Null while the opt-in dialog is not shown.
     */
    private fun pushDialog(activity: MainActivity): PushNotificationsDialog? =
        activity.supportFragmentManager.fragments.filterIsInstance<PushNotificationsDialog>().firstOrNull()

    private fun startAfterOpens(opens: Int, declined: Int = 0): MainActivity {
        // The first start runs before the counters are written, so its own counting cannot
        // overwrite the seeded values read by the second start.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        counters().edit().putInt("times_app_has_been_opened", opens).putInt("times_notifications_been_declined", declined).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theOptInDialogComesOnTheThirdStartAndDenyCountsARefusal() {
        // On the very first start the dialog must not appear.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, pushDialog(first))
        // Two opens seeded, so this start is the third.
        val third = startAfterOpens(2)
        until { pushDialog(third)?.view != null }

        pushDialog(third)!!.binding.denyButton.performClick()
        until { pushDialog(third) == null }
        assertEquals(1, counters().getInt("times_notifications_been_declined", 0))
        // A refusal resets the open count to 0.
        assertEquals(0, counters().getInt("times_app_has_been_opened", -1))
        // The app-open count the alerts read is not reset by a refusal.
        assertEquals(3, counters().getInt("times_app_opened", -1))
    }

    @Test
    fun allowAsksThePermissionAndOnceItWasRefusedForGoodOpensTheNotificationSettings() {
        // Location is allowed, so the map asks no permission at start (an activity asks one set at a time).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Android's answer to allow: granted closes the dialog; refused counts as deny does.
        for ((answer, refusals) in listOf(PackageManager.PERMISSION_GRANTED to 0, PackageManager.PERMISSION_DENIED to 1)) {
            // Each pass reseeds declined to 0, so the count checked below reflects only that
            // pass's answer.
            val activity = startAfterOpens(2)
            until { pushDialog(activity)?.view != null }
            pushDialog(activity)!!.binding.allowButton.performClick()
            val asked = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
            // The answer is handed straight to the activity with the request code and permissions
            // it asked with.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(answer))
            until { pushDialog(activity) == null }
            assertEquals(refusals, counters().getInt("times_notifications_been_declined", 0))
        }

        // Asked with a rationale before, and Android no longer offers one: the request cannot be
        // made again, so allow opens the app's notification settings.
        counters().edit().putBoolean("saved_rationale", true).commit()
        // A stored rationale flag and one earlier refusal, with no rationale on offer, lead allow
        // to the settings screen instead of a request.
        val again = startAfterOpens(2, declined = 1)
        until { pushDialog(again)?.view != null }
        pushDialog(again)!!.binding.allowButton.performClick()
        val settings = shadowOf(again).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(again.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        until { pushDialog(again) == null }
        // Opening the settings adds no refusal, so the count stays at the seeded 1.
        assertEquals(1, counters().getInt("times_notifications_been_declined", 0))
    }

    @Test
    fun theOptInDialogStopsAfterThreeRefusalsOrOnceNotificationsAreAllowed() {
        // Three refusals stop the dialog even at a later start.
        assertEquals(null, pushDialog(startAfterOpens(5, declined = 3)))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // With notifications allowed the dialog no longer shows, even with no refusals.
        assertEquals(null, pushDialog(startAfterOpens(5)))
    }
}
