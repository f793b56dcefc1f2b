/*
 * Turns each Firebase Cloud Messaging message into a local notification whose tap opens
 * MainActivity, with the message's data map supplying the title, the body and the extras copied
 * onto that intent.
 */
package com.cytaza.rtknet2.presentation.utils.notifications

import android.content.Intent
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import notifier.NotificationHelper
import notifier.buildNotification

class PushNotificationService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        // The new token is not used
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val title = remoteMessage.data["title"] ?: "RTKNet"
        val body = remoteMessage.data["content"] ?: ""
        val intent = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TOP finishes any activities above an existing MainActivity, so the tap lands
            // on that instance.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // Only these six keys are copied, and every other key is dropped; page_title is stored
        // under the extra name title.
        remoteMessage.data.forEach {(k,v) ->
            when (k) {
                "image" -> { intent.putExtra("image", v)}
                "button_link" -> { intent.putExtra("button_link", v) }
                "button_text" -> { intent.putExtra("button_text", v) }
                "htmlcontent" -> { intent.putExtra("htmlcontent", v) }
                "page_title" -> { intent.putExtra("title", v) }
                "geopoint" -> { intent.putExtra("geopoint", v) }
            }
        }
        val notification = NotificationHelper.buildNotification(this, title, body, intent)

        NotificationHelper.show(this@PushNotificationService, notification)
    }
}
