package lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The item_coordinate row: tvCoordinate holds the value, tvFormat the format label.
 */
class DoubleTextBinding(
    private val rootView: LinearLayout,
    @JvmField val tvCoordinate: TextView,
    @JvmField val tvFormat: TextView,
    @JvmField val kind: Int,
) : ViewBinding {
    /**
     * The root is the whole row's LinearLayout. It is private, so callers reach the children
     * through the fields.
     */
    override fun getRoot(): View = rootView
}
