package notification

import android.text.style.ClickableSpan
import android.view.View

/** A link of the notification text whose tap goes through the app ([onClick] gets the link's URL). */
class UrlClickSpan(private val onClick: (String) -> Unit, private val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The app decides how the link opens, and the tapped widget is ignored.
        onClick.invoke(url)
    }
}
