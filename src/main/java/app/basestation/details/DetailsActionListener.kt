/*
 * Click handler for the details dialog that always hides the keyboard first, then, by its type
 * code, either shows its text in a snackbar (type 0) or treats the text as a station name and
 * opens a map page for it through the weather repository (any other type).
 */
package app.basestation.details

import android.view.View
import com.cytaza.rtknet2.presentation.ui.details.DetailsDialogFragment
import utils.DialogUtils

class DetailsActionListener(
    private val fragment: DetailsDialogFragment,
    private val text: String,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only 0 is special here, so 1 and every other value take the map branch.
        when (type) {
            // Show the alert message
            0 -> {
                DialogUtils.hideKeyboard(
                    fragment.dialog?.window,
                    fragment.requireContext()
                )
                fragment.showSnackbar(text)
            }

            // Open the station on the Hive map
            else -> {
                DialogUtils.hideKeyboard(
                    fragment.dialog?.window,
                    fragment.requireContext()
                )
                with(fragment.viewModel) {
                    val hiveBaseName = text
                    weatherRepository.openUrl("https://hive.geosystems.aero/map?station=$hiveBaseName")
                }
            }
        }
    }
}
