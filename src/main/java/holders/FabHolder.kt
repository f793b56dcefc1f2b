package holders

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A row of three views over constraintView: item_office (rectangle = icon, typedArrayFeeder =
 * name, activity = city) and item_news (rectangle = date, typedArrayFeeder = title, activity =
 * content).
 */
class FabHolder(
    @JvmField val constraintView: View,
    @JvmField val rectangle: View,
    @JvmField val typedArrayFeeder: View,
    @JvmField val activity: View,
    @JvmField val kind: Int = 5,
) : ViewBinding {
    override fun getRoot(): View = constraintView
}
