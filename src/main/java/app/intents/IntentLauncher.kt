package app.intents

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * FLAG_ACTIVITY_NEW_TASK is set because the context may not be an Activity, and starting an
 * activity from such a context requires a new task.
 */
class IntentLauncher(val context: Context) {
    fun openUrl(url: String) {
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also { context.startActivity(it) }
    }

    fun sendEmail(to: String?, subject: String, body: String) {
        // Subject and body are encoded, so "&", "#" or "?" in them stay text; a null recipient
        // leaves the address empty.
        val uri = "mailto:${to.orEmpty()}?subject=${Uri.encode(subject)}&body=${Uri.encode(body)}"
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(uri)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also { context.startActivity(it) }
    }
}
