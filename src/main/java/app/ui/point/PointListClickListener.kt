/*
 * Handles a click in the point list dialog, and mode picks the action. Mode 0 deletes every stored
 * user point, then refreshes the dialog and the activity's list. Any other mode opens a file
 * picker that accepts any type.
 */
package app.ui.point

import android.content.Intent
import android.view.View
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.presentation.ui.userpoint.PointListDialogFragment
import utils.DialogUtils

class PointListClickListener(
    val fragment: PointListDialogFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                DialogUtils.attachWindow(
                    fragment.dialog?.window,
                    fragment.requireContext()
                )
                val viewModel = fragment.viewModel

                // Points are removed by name, so the list is read again afterwards to publish what
                // remains.
                viewModel.getUserPoints.execute().forEach { point ->
                    viewModel.removeUserPoint.execute(point.name)
                }
                viewModel.mutablePoints.value = viewModel.getUserPoints.execute()
                (fragment.activity as MainActivity).updateList()
            }

            else -> {
                DialogUtils.attachWindow(
                    fragment.dialog?.window,
                    fragment.requireContext()
                )
                Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "*/*"
                    // The picked file returns to the fragment's onActivityResult with request code
                    // 102.
                    fragment.startActivityForResult(this, 102)
                }
            }
        }
    }
}
