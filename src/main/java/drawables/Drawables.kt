/*
 * Loads a drawable resource through ContextCompat, either as a Context extension or with the
 * context passed in.
 */
package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun Context.getDrawableCompat(id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun loadDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
