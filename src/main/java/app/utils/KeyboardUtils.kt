package app.utils

import android.content.Context
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import utils.DialogUtils

/** Hides the soft keyboard of a sheet's [window] (the shared DialogUtils step, as a function). */
fun hideKeyboard(window: Window?, context: Context) = DialogUtils.hideKeyboard(window, context)

/** Puts [text] on the clipboard (the shared DialogUtils step, as a function). */
fun copyToClipboard(text: String, context: Context) = DialogUtils.copyToClipboard(text, context)

/** Hides the soft keyboard of this fragment's dialog window, or of its activity's window. */
fun Fragment.closeKeyboard() {
    // A DialogFragment's own dialog window comes first; otherwise the activity window is used,
    // which is null when the fragment is detached.
    val window = (this as? DialogFragment)?.dialog?.window ?: activity?.window
    // requireContext throws if the fragment is not attached to a context.
    DialogUtils.hideKeyboard(window, requireContext())
}
