package compat

import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Service names by service class, for platforms below API 23.
 */
object LegacyServiceNames {
    val names: HashMap<Class<*>, String> = hashMapOf(InputMethodManager::class.java to Context.INPUT_METHOD_SERVICE)
}
