package utils

import android.view.View
import android.widget.EditText

/**
 * A tap on the end compound drawable of the field clears it; the drawable is shown only while
 * the field has text.
 */
fun EditText.setupClearButtonWithAction() {
    // Index 2 of the relative drawables is the end one. The field's own end drawable is kept, and
    // the platform's clear icon is used only when there is none.
    val clear = compoundDrawablesRelative[2] ?: context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel)
    fun update() {
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, if (text.isNullOrEmpty()) null else clear, null)
    }
    update()
    addTextChangedListener(object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: android.text.Editable?) = update()
    })
    setOnTouchListener { view, event ->
        val end = compoundDrawablesRelative[2]
        // Only a release within the drawable's width, counted back from the end padding, clears
        // the field. With width 300, paddingEnd 10 and a 24-wide drawable, x ≥ 266 clears it.
        if (end != null && event.action == android.view.MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - end.bounds.width()
        ) {
            setText("")
            // Reports the clearing tap as a click, so the view's click listeners still run.
            view.performClick()
            true
        } else false
    }
}

/** Shows a snackbar through DialogUtils (the details dialog calls it by this name). */
fun showSnackbar(
    text: String,
    context: android.content.Context,
    root: View,
    anchorId: Int,
    actionText: String?,
    action: View.OnClickListener?,
    duration: Int
) = DialogUtils.showSnackbar(text, context, root, anchorId, actionText, action, duration)
