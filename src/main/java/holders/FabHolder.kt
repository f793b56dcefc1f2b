package holders

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A row of three views over constraintView: item_office (leadingView = icon, titleView = name,
 * detailView = city) and item_news (leadingView = date, titleView = title, detailView = content).
 */
class FabHolder(
    @JvmField val constraintView: View,
    @JvmField val leadingView: View,
    @JvmField val titleView: View,
    @JvmField val detailView: View,
    @JvmField val kind: Int = 5,
) : ViewBinding {
    /**
     * The view holders pass this root to RecyclerView.ViewHolder as the item view.
     */
    override fun getRoot(): View = constraintView
}
