package app.text

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** HTML to styled text for the news widget rows (legacy mode: paragraphs keep blank lines). */
object HtmlApi24 {
    /**
     * HtmlCompat picks the platform call that suits the running API level.
     */
    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
