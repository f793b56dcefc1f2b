package coordinatesystems

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cytaza.rtknet2.databinding.DialogCrsListBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity and signature string must match DialogCrsListBinding.inflate(LayoutInflater,
 * ViewGroup?, Boolean); invoke only forwards the three arguments.
 */
object CrsListBindingInflater : FunctionReferenceImpl(3, DialogCrsListBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cytaza/rtknet2/databinding/DialogCrsListBinding;", 0), (LayoutInflater, ViewGroup?, Boolean) -> DialogCrsListBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): DialogCrsListBinding {
        return DialogCrsListBinding.inflate(p0, p1, p2)
    }
}
