package app.platform

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Notifications about exported files: built on one "export" channel, a tap fires the given intent
 * (usually ACTION_VIEW on the exported file).
 */
object NotificationHelper {
    const val CHANNEL_ID = "export"
    /**
     * One fixed id, so each new export notification replaces the previous one.
     */
    private const val NOTIFICATION_ID = 102

    /** Builds the notification; with a null intent it only informs. */
    @JvmStatic
    fun build(context: Context, title: String, text: String, intent: Intent?): Notification {
        // Channels exist from Android O. Creating one with an existing id only updates its name,
        // which is this call's title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
        if (intent != null) {
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        return builder.build()
    }

    /** Posts the notification; without the notification permission nothing is shown. */
    @JvmStatic
    fun show(context: Context, notification: Notification) {
        try {
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }
}
