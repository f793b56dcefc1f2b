package uiutils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

/**
 * Gives a dialog's window a transparent background, so that only the dialog layout's own
 * rounded card shows.
 */
fun styleWindow(window: Window?, context: Context) {
    // A null window, for example before the dialog is created, leaves nothing to style.
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}
