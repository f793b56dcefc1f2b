package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** The clipboard copy the copied token callback calls. */
object ClipboardHelper {
    @JvmStatic
    fun copy(text: String, context: Context) {
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        // The clip carries no label, only the given text as plain text.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
