package app.viewsupport

import android.view.View

/** The view library's internal window insets listener, with the member types the copied TypedHolder overrides. */
interface InsetsListener {
    /**
     * The returned insets may be null, so callers must check before reading them.
     */
    fun onApplyWindowInsets(view: View?, insets: WindowInsetsWrapper?): WindowInsetsWrapper?
}
