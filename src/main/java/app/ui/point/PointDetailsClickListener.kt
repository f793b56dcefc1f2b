/*
 * Handles taps in the point-details dialog, with one listener instance per button and the
 * behaviour fixed by the action code given at construction. Codes 0, 1 and 2 copy the point's
 * coordinates, remove the point, or open an edit dialog for it; every other code shares the point
 * as plain text through the system chooser. All branches read the point captured at construction
 * and reach the dialog, view model and fragment manager through the owning fragment, so the
 * fragment must still be attached when a click arrives.
 */
package app.ui.point

import android.content.Intent
import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.domain.models.UserPoint
import com.cytaza.rtknet2.presentation.ui.userpoint.PointDetailsDialogFragment
import com.cytaza.rtknet2.presentation.ui.userpoint.PointEditDialogFragment
import com.google.android.material.snackbar.Snackbar
import utils.DialogUtils

class PointDetailsClickListener(
    val fragment: PointDetailsDialogFragment,
    val point: UserPoint,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            LONG_CLICK_ACTION -> {
                // Latitude and longitude are formatted with Double.toString, so the text keeps
                // full precision: 52.1 stays "52.1" and 52.123456789 keeps every digit.
                val coordinates: String = fragment.getString(
                    R.string.coordinates_palceholder,
                    point.coordinates.latitude.toString(),
                    point.coordinates.longitude.toString()
                )
                DialogUtils.copyToClipboard(coordinates, fragment.requireActivity())
                val text: String = fragment.getString(R.string.coordinates_copied)
                // The snackbar is anchored in the dialog window's decor view; the !! throws if the
                // dialog or its window is gone.
                DialogUtils.showSnackbar(
                    text,
                    fragment.requireContext(),
                    fragment.dialog?.window?.decorView!!,
                    R.id.fab,
                    null,
                    null,
                    Snackbar.LENGTH_SHORT
                )
            }
            // The dialog is closed before the point is removed. Removal goes by name, so the name
            // acts as the point's key.
            REMOVE_ACTION -> {
                DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireContext())
                fragment.dialog?.dismiss()

                fragment.viewModel.removePoint(point.name)
            }
            EDIT_ACTION -> {
                DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireContext())
                val coordinates = point.coordinates
                // The edit dialog is configured through its fields before show(): isEdit is true
                // and the original point is passed, so saving can replace that entry. It is shown
                // on the parent fragment manager, and this dialog is dismissed right after.
                val editPoint = PointEditDialogFragment()
                editPoint.coordinates = coordinates
                editPoint.isEdit = true
                editPoint.editedPoint = point
                editPoint.show(fragment.parentFragmentManager, "editPoint")
                fragment.dialog?.dismiss()
            }
            else -> {
                DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireContext())
                val name = point.name
                val mCoordinates = point.coordinates
                val description = point.description
                // A null description becomes an empty string, so the shared text never contains
                // "null".
                val sendString = fragment.getString(
                    R.string.point_share_string,
                    name,
                    fragment.getString(R.string.coordinates_palceholder, mCoordinates.latitude.toString(), mCoordinates.longitude.toString()),
                    description ?: ""
                )

                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, sendString)
                fragment.startActivity(
                    Intent.createChooser(
                        sendIntent,
                        fragment.getString(R.string.share_point)
                    )
                )
            }
        }
    }

    companion object {
        /**
         * No code here selects sharing; sharing is the fallback for any value other than 0, 1 and
         * 2.
         */
        const val LONG_CLICK_ACTION = 0
        const val REMOVE_ACTION = 1
        const val EDIT_ACTION = 2
    }

}
