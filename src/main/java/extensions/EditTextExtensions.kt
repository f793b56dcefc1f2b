package extensions

import android.widget.EditText

/** Puts the cursor after the field's text, e.g. after a prefilled name. */
fun EditText.setCursorToEnd() {
    // A null text counts as empty, which puts the cursor at 0.
    setSelection(text?.length ?: 0)
}
