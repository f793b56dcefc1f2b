package app.platform

import android.app.Notification
import android.content.Context
import android.content.Intent

/*
 * The converters' names for NotificationHelper: the DAM converter imports it as PlatformUtils
 * (createNotification/showNotification), the SP converter as Platform (createChooser/startChooser).
 * Either way a notification is posted whose tap opens the exported file.
 */

/** The DAM converter's name for [NotificationHelper.build]. */
fun NotificationHelper.createNotification(context: Context, title: String, text: String, intent: Intent?): Notification =
    build(context, title, text, intent)

/** The DAM converter's name for [NotificationHelper.show]. */
fun NotificationHelper.showNotification(context: Context, notification: Notification) =
    show(context, notification)

/** The SP converter's name for [NotificationHelper.build]. */
fun NotificationHelper.createChooser(context: Context, title: String, text: String, intent: Intent?): Notification =
    build(context, title, text, intent)

/** The SP converter's name for [NotificationHelper.show]. */
fun NotificationHelper.startChooser(context: Context, notification: Notification) =
    show(context, notification)
