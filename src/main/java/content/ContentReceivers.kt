package content

import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat

/** The core library's receive-content entry, as the copied content commit calls it. */
object ContentReceivers {
    @JvmStatic
    fun performReceive(view: View, payload: ContentInfoCompat): ContentInfoCompat? =
        ViewCompat.performReceiveContent(view, payload)
}
