package utils

import android.view.inputmethod.InputMethodManager
import android.content.Context
import android.view.View
import android.view.Window

/** Hides the soft keyboard of a dialog window (the GGS list calls it as a top-level function). */
fun hideKeyboard(window: Window?, context: Context) = DialogUtils.hideKeyboard(window, context)

/** Shows a snackbar over root, above the view anchorId (the GGS dialogs call it by this name). */
fun displaySnackbar(
    text: String,
    context: Context,
    root: View,
    anchorId: Int,
    actionText: String?,
    action: View.OnClickListener?,
    duration: Int
) = DialogUtils.showSnackbar(text, context, root, anchorId, actionText, action, duration)

/** Hides the keyboard that this view opened. */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

/** Focuses the view and opens the keyboard for it. */
fun showKeyboard(view: View) {
    // Focus comes first because the input method only shows the keyboard for the focused view.
    view.requestFocus()
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

