/*
 * Binds the map_fabs layout. inflate builds the view tree and hands it to bind, which looks up
 * each required child by id and wraps the children with the root. If any child is missing, bind
 * throws and names the resource of the id it failed on.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * View binding of map_fabs, the map's bottom-end controls (included in main as "controls"):
 * the ruler's clear button (fab), the two buttons shown with the coordinate-system zones
 * (firstFab, secondFab) and the "active / total" station count.
 */
class FabHolder(
    private val rootView: LinearLayout,
    @JvmField val fab: ExtendedFloatingActionButton,
    @JvmField val firstFab: ExtendedFloatingActionButton,
    @JvmField val secondFab: ExtendedFloatingActionButton,
    @JvmField val stationCountText: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FabHolder = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FabHolder {
            // The layout is inflated with attach set to false even when attaching, and the root is
            // then added by hand. When attachToParent is true, parent must be non-null, or the !!
            // throws.
            val root = inflater.inflate(R.layout.map_fabs, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FabHolder {
            // id keeps the last lookup tried, so after an early return@run the exception names the
            // missing view. For example, if first_fab is absent, id still holds R.id.first_fab.
            var id: Int
            run {
                id = R.id.fab
                val fab = ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, id) ?: return@run
                id = R.id.first_fab
                val firstFab = ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, id) ?: return@run
                id = R.id.second_fab
                val secondFab = ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, id) ?: return@run
                id = R.id.station_count_text
                val stationCountText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                // The cast requires the layout's root to be a LinearLayout; any other root makes
                // bind throw ClassCastException.
                return FabHolder(view as LinearLayout, fab, firstFab, secondFab, stationCountText)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
