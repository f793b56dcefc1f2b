package extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** The font resource id as a Typeface, or null when it cannot be loaded. */
fun Context.font(id: Int): Typeface? = try {
    ResourcesCompat.getFont(this, id)
} catch (e: Resources.NotFoundException) {
    // Only a missing resource gives null; other failures still throw.
    null
}
