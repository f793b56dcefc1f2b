package textfield

import android.widget.EditText

/** A text field whose end icon clears it (ClickDispatcher kind 10). */
interface ClearableField {
    /**
     * Nullable, so the clear action must check for a missing edit text.
     */
    val editText: EditText?
    fun refreshIconState()
}

/** Something the end icon reloads (ClickDispatcher kind 11). */
interface Reloadable {
    fun reload()
}

/** A password field whose end icon shows or masks the text (ClickDispatcher kind 12). */
interface PasswordField {
    val editText: EditText?
    fun refreshIconState()
}
