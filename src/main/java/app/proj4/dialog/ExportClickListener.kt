/*
 * Writes the text captured at construction into Downloads through the fragment, named with the
 * view model's file name at click time. Each mode hides the keyboard first, so the keyboard closes
 * even when saving fails and onClick returns early.
 */
package app.proj4.dialog

import android.util.Log
import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.converters.ui.proj4.Proj4DialogFragment
import utils.DialogUtils

// Saves the text through the fragment: mode 0 as "xml", 1 as "SP", any other as "txt"
class ExportClickListener(
    val fragment: Proj4DialogFragment,
    val text: String?,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireView())
                // The text must be non-null when clicked, because the `!!` throws on null; the
                // extension string is passed as the last argument.
                if (!fragment.saveToDownloads(
                    text!!,
                    fragment.viewModel.fileName,
                    "xml"
                )) return
                // The snackbar is shown in every mode only when saveToDownloads has written the file.
                fragment.showSnackbar(fragment.getString(R.string.saved_to_downloads))
            }
            1 -> {
                DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireView())
                if (!fragment.saveToDownloads(
                    text!!,
                    fragment.viewModel.fileName,
                    "SP"
                )) return
                Log.d("aaaa", "save sp sx: ${text} filename: ${fragment.viewModel.fileName}")
                fragment.showSnackbar(fragment.getString(R.string.saved_to_downloads))
            }
            else -> {
                DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireView())
                if (!fragment.saveToDownloads(
                    text!!,
                    fragment.viewModel.fileName,
                    "txt"
                )) return
                fragment.showSnackbar(fragment.getString(R.string.saved_to_downloads))
            }
        }
    }
}
