package compat

import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Input-method lookups through the class-based Context calls of API 23.
 */
object ContextApi23 {
    fun getInputMethodManager(context: Context): InputMethodManager? =
        context.getSystemService(InputMethodManager::class.java)

    fun getInputMethodServiceName(context: Context): String? =
        context.getSystemServiceName(InputMethodManager::class.java)
}
