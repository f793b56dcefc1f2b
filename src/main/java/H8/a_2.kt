package H8

import android.content.Context
import android.view.Window
import android.view.inputmethod.InputMethodManager

/**
 * osmdroid's configuration (debug flag b, cache sizes n and o, batch size z, pause A) and a
 * keyboard helper, as the copied tile runnable and drag listener use them.
 */
class a_2 {
    @JvmField var b: Boolean = false
    @JvmField var n: Long = 0
    @JvmField var o: Long = 0
    @JvmField var z: Int = 0
    @JvmField var A: Long = 0

    companion object {
        private val instance = a_2()

        @JvmStatic
        fun l(): a_2 = instance

        /** Hides the soft keyboard of the window. */
        @JvmStatic
        fun n(window: Window, context: Context) {
            val manager = context.getSystemService(InputMethodManager::class.java)
            manager?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        }
    }
}
