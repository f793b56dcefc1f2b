package extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Focuses the field and opens the keyboard for it. */
fun EditText.focusInput() {
    requestFocus()
    // Shown on a later message, after the focus request is handled. A null manager shows nothing.
    post {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}
