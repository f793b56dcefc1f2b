/*
 * Drives the coordinate system list dialog. With kind 0 it receives a nullable list of names. A
 * null or empty list shows the no-results message and hides the list. Any other list fills the
 * list view, with a new kind-1 listener handling row taps. With kind 1 the clicked value is cast
 * to CoordinateSystem, and a CrsDialogFragment opens with that system's name as its description
 * and no overlay holder. The binding must be a DialogCrsListBinding.
 */
package coordinatesystems

import app.quaveto.ui.MultiTypeListAdapter
import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.databinding.DialogCrsListBinding
import com.cytaza.rtknet2.domain.models.CoordinateSystem
import com.cytaza.rtknet2.presentation.ui.coordinatesystems.CrsDialogFragment
import com.cytaza.rtknet2.presentation.ui.coordinatesystems.CrsListDialogFragment
import utils.DialogUtils

class CrsListDialogListener(val fragment: CrsListDialogFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(crsList: Any?) {
        if (kind == 0) {
            // Both null and an empty list take the message branch, so neither one leaves a stale
            // adapter in view.
            val crsList = crsList as List<String>?
            if (crsList != null && !crsList.isEmpty()) {
                (fragment.binding as DialogCrsListBinding).apply {
                    // The adapter is replaced and then refreshed before the list is made visible
                    // in the next block.
                    recyclerViewList.adapter = MultiTypeListAdapter(crsList, CrsListDialogListener(fragment, 1), 3)
                    recyclerViewList.adapter?.notifyDataSetChanged()
                }
                (fragment.binding as DialogCrsListBinding).apply {
                    messageLayout.visibility = View.GONE
                    recyclerViewList.visibility = View.VISIBLE
                }
            } else {
                (fragment.binding as DialogCrsListBinding).apply {
                    messageLayout.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                    messageImage.visibility = View.VISIBLE
                    txtMessage.text = fragment.getString(R.string.crs_no_results)
                    recyclerViewList.visibility = View.GONE
                }
            }
        } else {
            // A clicked value that is not a CoordinateSystem throws here, before any dialog is
            // created.
            val crsName = (crsList as CoordinateSystem).name
            CrsDialogFragment().also {
                it.crsDescription = crsName
                it.overlayHolder = null
                DialogUtils.setupWindow(fragment.dialog?.window, fragment.requireContext())
            }.show(fragment.parentFragmentManager, "crs-selected")
        }
    }
}
