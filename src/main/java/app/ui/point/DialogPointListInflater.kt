/*
 * Adapts the generated binding's inflate call to a three-argument function type, shared as one
 * INFLATER instance.
 */
package app.ui.point

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cytaza.rtknet2.databinding.DialogPointListBinding

class DialogPointListInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> DialogPointListBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = DialogPointListBinding.inflate(inflater, parent, attachToParent)

    companion object {
        // @JvmField makes INFLATER a static field that Java code can read directly.
        @JvmField
        val INFLATER = DialogPointListInflater()
    }
}
