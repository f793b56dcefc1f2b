package blur

import android.os.Build
import android.view.WindowManager
import androidx.annotation.RequiresApi

/**
 * Blurs what lies behind a full-screen dialog (Android 12 and later).
 */
object BlurHelper {
    private const val BLUR_RADIUS_PX = 24

    @RequiresApi(Build.VERSION_CODES.S)
    fun enableBlur(attributes: WindowManager.LayoutParams) {
        // This takes effect only if the window also has FLAG_BLUR_BEHIND set; the radius is in
        // pixels, not dp.
        attributes.blurBehindRadius = BLUR_RADIUS_PX
    }
}
