/*
 * Wraps DialogCrsListBinding.inflate as a three-argument function value, passing the inflater,
 * parent and attach flag straight through, so it can be used as a binding factory.
 */
package coordinatesystems

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cytaza.rtknet2.databinding.DialogCrsListBinding
import kotlin.jvm.internal.FunctionReferenceImpl

object CrsListBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogCrsListBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): DialogCrsListBinding {
        return DialogCrsListBinding.inflate(p0, p1, p2)
    }
}
