package content

import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

/** The core library's content-info builder, as the copied content commit fills it. */
interface ContentBuilder {
    fun setLinkUri(uri: Uri?)

    fun setExtras(extras: Bundle?)

    fun build(): ContentInfoCompat
}
