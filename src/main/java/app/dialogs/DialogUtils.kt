package app.dialogs

import android.content.Context
import android.view.Window

/** The shared dialog helpers under the name the dealer list imports. */
typealias DialogUtils = utils.DialogUtils

/**
 * Called on a list dialog's window right before another sheet is shown over it (the dealer list
 * before the office details): no keyboard stays open.
 */
fun utils.DialogUtils.applyStyle(window: Window?, context: Context) = hideKeyboard(window, context)
