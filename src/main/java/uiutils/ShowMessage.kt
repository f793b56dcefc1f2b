package uiutils

import android.content.Context
import android.view.View
import utils.DialogUtils

/** UiCallback's name for DialogUtils.showSnackbar (the user-port sheet's "sorted by distance"). */
fun showMessage(
    text: String,
    context: Context,
    root: View,
    anchorId: Int,
    actionText: String?,
    action: View.OnClickListener?,
    duration: Int
) = DialogUtils.showSnackbar(text, context, root, anchorId, actionText, action, duration)
