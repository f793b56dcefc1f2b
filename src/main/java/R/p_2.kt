package R

import android.view.View

/** The core library's window-insets listener, as the copied callback handler implements it. */
interface p_2 {
    /**
     * Returns insets, possibly q0_2.b, to mark them as used up.
     */
    fun m(v: View, insets: q0_2): q0_2
}
