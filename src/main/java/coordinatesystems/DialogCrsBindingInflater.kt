/*
 * Wraps DialogCrsBinding.inflate as a three-argument function value, passing every argument
 * straight through, so it can be used as a binding factory.
 */
package coordinatesystems

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cytaza.rtknet2.databinding.DialogCrsBinding
import kotlin.jvm.internal.FunctionReferenceImpl

object DialogCrsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogCrsBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): DialogCrsBinding {
        return DialogCrsBinding.inflate(p0, p1, p2)
    }
}
