package app.notification

import androidx.lifecycle.ViewModel

/**
 * What a push notification's details sheet shows, from the message's extras: [title], the HTML
 * [html] text, an [image] URL, and an optional button ([action] label, [url] link).
 */
class NotificationDetailsViewModel(
    val title: String?,
    val html: String?,
    val image: String?,
    val action: String?,
    val url: String?
) : ViewModel()
