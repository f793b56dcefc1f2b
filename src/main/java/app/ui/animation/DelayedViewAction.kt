/*
 * Runs a deferred action against a view, with `mode` choosing the action. Mode 0 removes the view
 * from layout. Every other mode asks the input method manager to show the soft keyboard for the
 * view. Modes other than 0 and 1 pick how to look up that manager based on the platform level.
 */
package app.ui.animation

import compat.ContextApi23
import compat.LegacyServiceNames

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager

class DelayedViewAction(val view: View, val mode : Int) : Runnable {

    override fun run() {
        // The cast in modes 1 and above assumes the service lookup returned an InputMethodManager.
        // Calling `showSoftInput` with SHOW_IMPLICIT asks for the keyboard without forcing it.
        when(mode){
            0->{
                view.visibility = View.GONE
            }
            1->{
                val imm : InputMethodManager = view.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            else->{
                val context: Context = view.context
                val sdk = Build.VERSION.SDK_INT
                val service: Any?
                if (sdk >= 23) {
                    service = ContextApi23.getInputMethodManager(context)
                } else {
                    // Older platforms look the service name up by class
                    val name: String? = if (sdk >= 23) {
                        ContextApi23.getInputMethodServiceName(context)
                    } else {
                        // On these platforms the name is read from a table keyed by manager class.
                        // A missing entry leaves the name null, so no system service is requested.
                        LegacyServiceNames.names[InputMethodManager::class.java] as String?
                    }
                    service = if (name != null) context.getSystemService(name) else null
                }
                (service as InputMethodManager)
                    .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }

    }
}
