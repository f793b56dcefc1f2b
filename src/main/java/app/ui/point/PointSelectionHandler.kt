/*
 * Reacts to a pick from the point list dialog, and mode decides how the untyped value is read. In
 * mode 0 it is a UserPoint: the map shows its coordinates, a details dialog opens and the list
 * dialog closes. Otherwise it is a name: that point is removed, and both lists are refreshed.
 */
package app.ui.point

import com.cytaza.rtknet2.domain.models.UserPoint
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.presentation.ui.userpoint.PointDetailsDialogFragment
import com.cytaza.rtknet2.presentation.ui.userpoint.PointListDialogFragment
import utils.DialogUtils

class PointSelectionHandler(
    val fragment: PointListDialogFragment,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val point = value as UserPoint
                DialogUtils.attachWindow(
                    fragment.dialog?.window,
                    fragment.requireContext()
                )
                (fragment.activity as MainActivity).showCoordinates(
                    point.coordinates,
                    true
                )
                PointDetailsDialogFragment().apply {
                    selectedPoint = point
                    // The details dialog uses the parent fragment manager, so it is not a child of
                    // the list dialog dismissed next.
                    show(fragment.parentFragmentManager, "pointDialogFragment")
                }
                fragment.dialog?.dismiss()
            }

            else -> {
                val name = value as String
                DialogUtils.attachWindow(
                    fragment.dialog?.window,
                    fragment.requireContext()
                )
                val viewModel = fragment.viewModel

                viewModel.removeUserPoint.execute(name)
                viewModel.mutablePoints.value = viewModel.getUserPoints.execute()
                (fragment.activity as MainActivity).updateList()
            }
        }
    }
}
