/*
 * Implements (Any) -> Unit so it can be passed directly as a callback for a
 * DealerListDialogFragment, with its behaviour chosen by the type code fixed at construction. Type
 * 0 receives the loaded offices and builds the list. The adapter it builds holds a second instance
 * with type 1, so item events come back through the other branch.
 */
package app.dealer

import android.view.View
import app.dialogs.DialogUtils
import app.dialogs.applyStyle
import app.quaveto.ui.MultiTypeListAdapter
import com.cytaza.rtknet2.domain.models.GeodetikaOffices
import com.cytaza.rtknet2.office_details.ui.DetailsOfficeDialogFragment
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.presentation.ui.dealerlist.DealerListDialogFragment

class DealerListCallback(
    private val fragment: DealerListDialogFragment,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        // Only 0 is matched explicitly, so every other value, including the 1 given to the
        // adapter, is handled as an item event.
        when (type) {
            0 -> {
                // Dealer list loaded: fill the list, show the empty view when nothing came
                val dealers = arg as List<GeodetikaOffices>
                // binding!! throws NullPointerException if the view binding is absent, so this
                // must run while the dialog's view exists.
                fragment.binding!!.apply {
                    progressBar.visibility = View.GONE
                    emptyLayout.visibility = View.GONE
                }
                fragment.binding!!.recyclerView.apply {
                    adapter = MultiTypeListAdapter(
                        dealers, DealerListCallback(fragment, 1), 4
                    )
                    adapter?.notifyDataSetChanged()
                }
                if (dealers.isEmpty()) fragment.binding!!.apply {
                    progressBar.visibility = View.GONE
                    emptyLayout.visibility = View.VISIBLE
                } else fragment.binding!!.apply {
                    progressBar.visibility = View.GONE
                    emptyLayout.visibility = View.GONE
                }
            }
            else -> {
                // Executed for onBindItem callback
                val officesDetail = arg as GeodetikaOffices
                (fragment.activity as MainActivity).moveTo(officesDetail.coordinates, true)
                DialogUtils.applyStyle(fragment.dialog?.window, fragment.requireContext())
                // The details dialog is shown through the parent fragment manager before this
                // dialog is dismissed.
                val detailsDialogFragment = DetailsOfficeDialogFragment()
                detailsDialogFragment.geodetikaOffices = officesDetail
                detailsDialogFragment.show(fragment.parentFragmentManager, "dealer")
                fragment.dismiss()
            }
        }
    }
}
