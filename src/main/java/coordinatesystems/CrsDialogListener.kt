/*
 * Drives the coordinate system dialog. With kind 0 it receives the search result list and either
 * shows the no-results message or fills the recycler view. With kind 1 it receives one clicked
 * system and opens the selection dialog for it. The list adapter is given a new kind-1 listener on
 * the same fragment, so a row tap comes back into this class through the second branch. The
 * fragment's binding must be a DialogCrsBinding, or every cast here throws.
 */
package coordinatesystems

import app.quaveto.ui.MultiTypeListAdapter
import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.databinding.DialogCrsBinding
import com.cytaza.rtknet2.domain.models.CoordinateSystem
import com.cytaza.rtknet2.presentation.ui.coordinatesystems.CrsDialogFragment
import com.cytaza.rtknet2.presentation.ui.coordinatesystems.CrsSelectedDialogFragment
import utils.DialogUtils

class CrsDialogListener(val fragment: CrsDialogFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            // This cast is unchecked, so null or a value that is not a list throws here.
            val systems = value as List<CoordinateSystem>
            if (systems.isEmpty()) {
                (fragment.binding as DialogCrsBinding).apply {
                    recyclerView.visibility = View.GONE
                    messageLayout.visibility = View.VISIBLE
                    txtMessage.text = fragment.getString(R.string.crs_no_results)
                    messageImage.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                }
            } else {
                (fragment.binding as DialogCrsBinding).apply {
                    recyclerView.visibility = View.VISIBLE
                    messageLayout.visibility = View.GONE
                }
                (fragment.binding as DialogCrsBinding).apply {
                    // Rows report clicks to a kind-1 listener, which leads to the selection dialog
                    // below.
                    recyclerView.adapter = MultiTypeListAdapter(systems, CrsDialogListener(fragment, 1), 2)
                    recyclerView.adapter?.notifyDataSetChanged()
                }
            }
        } else {
            val system = value as CoordinateSystem
            CrsSelectedDialogFragment().also {
                it.selectedSystem = system
                // This sets up the window of the current fragment's dialog, not the new dialog's;
                // a null dialog passes a null window.
                DialogUtils.setupWindow(fragment.dialog?.window, fragment.requireContext())
            }.show(fragment.parentFragmentManager, "crs-selected")
        }
    }
}
