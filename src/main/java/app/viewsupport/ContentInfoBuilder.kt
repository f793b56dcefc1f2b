package app.viewsupport

import android.net.Uri
import android.os.Bundle

/** The view library's internal content info builder, with the member names the copied TypedHolder overrides. */
interface ContentInfoBuilder {
    /**
     * These names must stay as they are, because the holder overrides them by name.
     */
    fun setExtras(bundle: Bundle?)
    fun setLinkUri(uri: Uri?)
    fun setFlags(i: Int)
    fun build(): ContentInfoWrapper
}
