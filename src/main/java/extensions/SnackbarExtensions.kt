package extensions

import android.content.Context
import android.view.View
import utils.DialogUtils

/**
 * Shows a snackbar at the bottom of a dialog, above the view anchorId; the same arguments as
 * DialogUtils.showSnackbar.
 */
fun showSnackbarBottom(
    text: String,
    context: Context,
    root: View,
    anchorId: Int,
    actionText: String?,
    action: View.OnClickListener?,
    duration: Int
) = DialogUtils.showSnackbar(text, context, root, anchorId, actionText, action, duration)
