package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R

/**
 * A one-text row of MultiTypeListAdapter (item_geoid, item_text); kind tells which layout it was
 * bound over.
 */
class ItemBinding(
    private val rootView: View,
    @JvmField val textView: TextView,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Inflates an item_text row (CRS names and zones). */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ItemBinding {
            // The row is not added to parent; parent only supplies its layout params.
            val root = inflater.inflate(R.layout.item_text, parent, false)
            // tv_item may be at any depth; if it is missing, the error names its resource.
            val text = ViewBindings.findChildViewById<TextView>(root, R.id.tv_item)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_item))
            // Kind 2 marks a row inflated over item_text.
            return ItemBinding(root, text, 2)
        }
    }
}
