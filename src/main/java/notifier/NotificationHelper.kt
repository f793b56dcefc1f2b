package notifier

import android.app.Notification
import android.content.Context
import android.content.Intent

/** The notification helper under the name the push service imports. */
typealias NotificationHelper = app.platform.NotificationHelper

/** The push service's name for [app.platform.NotificationHelper.build]. */
fun app.platform.NotificationHelper.buildNotification(context: Context, title: String, text: String, intent: Intent?): Notification =
    build(context, title, text, intent)
