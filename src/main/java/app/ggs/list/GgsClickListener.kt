package app.ggs.list

import android.view.View
import com.cytaza.rtknet2.domain.models.GGS

/**
 * A tap on a saved-GGS row: mode 0 (the row) runs the adapter's item callback, any other mode
 * (the menu button) its menu callback; both get the point. The GGS twin of PointClickListener.
 */
class GgsClickListener(
    private val adapter: PointListAdapter,
    private val ggs: GGS,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            // The cast assumes the adapter was built with GgsListActions callbacks; any other
            // callback type throws ClassCastException here.
            0 -> (adapter.onItemClick as GgsListActions).invoke(ggs)
            else -> (adapter.onMenuClick as GgsListActions).invoke(ggs)
        }
    }
}
