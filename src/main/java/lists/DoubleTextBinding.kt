package lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The item_coordinate row: coordinatesList holds the value, dealer the format label.
 */
class DoubleTextBinding(
    private val rootView: LinearLayout,
    @JvmField val coordinatesList: TextView,
    @JvmField val dealer: TextView,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
