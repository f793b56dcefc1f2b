package builders

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat
import content.ContentBuilder

/** The core library's API 31 content-info builder, as the copied content commit makes it from a clip and source. */
class PlatformContentBuilder(clip: ClipData, source: Int) : ContentBuilder {
    /**
     * One builder per instance; the setters change it in place, and build reads its current state.
     */
    private val builder = ContentInfoCompat.Builder(clip, source)

    override fun setLinkUri(uri: Uri?) {
        builder.setLinkUri(uri)
    }

    override fun setExtras(extras: Bundle?) {
        builder.setExtras(extras)
    }

    override fun build(): ContentInfoCompat = builder.build()
}
