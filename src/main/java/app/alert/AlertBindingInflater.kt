/*
 * Inflates the alert layout without attaching it, adds the root to `parent` only when asked, and
 * wraps the root in its binding.
 */
package app.alert

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.databinding.DialogAlertBinding

fun inflate(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): DialogAlertBinding {
    val root = inflater.inflate(R.layout.dialog_alert, parent, false)
    if (attachToParent) {
        // `attachToParent` set to true requires a non-null `parent`.
        parent!!.addView(root)
    }
    return DialogAlertBinding.bind(root)
}
