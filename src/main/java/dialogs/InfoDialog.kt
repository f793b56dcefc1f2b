/*
 * Shows a Material alert dialog built from four strings kept in the fragment arguments.
 * newInstance writes the strings and onCreateDialog reads them back, so the texts survive the
 * fragment being recreated.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The help dialog of a screen: a title, a message and two buttons that both close it.
 */
class InfoDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws IllegalStateException when the fragment was created without newInstance and so
        // has no arguments.
        val args = requireArguments()
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(args.getString(TITLE))
            .setMessage(args.getString(MESSAGE))
            .setPositiveButton(args.getString(POSITIVE), null)
            .setNegativeButton(args.getString(NEGATIVE), null)
            .create()
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val POSITIVE = "positive"
        private const val NEGATIVE = "negative"

        fun newInstance(title: String, message: String, positive: String, negative: String) = InfoDialog().apply {
            arguments = bundleOf(TITLE to title, MESSAGE to message, POSITIVE to positive, NEGATIVE to negative)
        }
    }
}
