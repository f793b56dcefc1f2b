package app.imagecache

import android.graphics.Bitmap

/** The image library's internal bitmap cache, as the copied TypedHolder puts into it: bitmaps kept by key. */
class BitmapCache {
    /**
     * Accepts null keys and bitmaps; a repeated key replaces the entry.
     */
    private val bitmaps = HashMap<String?, Bitmap?>()

    fun put(key: String?, bitmap: Bitmap?) {
        bitmaps[key] = bitmap
    }
}
