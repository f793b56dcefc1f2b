/*
 * Inflates the point-details dialog layout and wraps its views in a PointDetailsBinding, failing
 * fast if any required child id is missing. The root is created unattached and added to the parent
 * only on request. Each child is found through requireChild and cast to its widget type, and two
 * ids are only checked for presence.
 */
package app.ui.point

import functions.TriFunction
import com.cytaza.rtknet2.databinding.PointDetailsBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.FunctionReferenceImpl
import views.ViewFinder

object PointDetailsInflater : FunctionReferenceImpl(
    3, PointDetailsBinding::class.java, "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cytaza/rtknet2/databinding/DialogPointDetailsBinding;",
    0
), TriFunction<LayoutInflater, ViewGroup?, Boolean, PointDetailsBinding> {
  override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?,
      attachToParent: Boolean): PointDetailsBinding {
    // parent only supplies layout parameters here; with attachToParent true, a null parent makes
    // the !! below throw.
    val root = inflater.inflate(2131558485, parent, false)
    if (attachToParent) {
      parent!!.addView(root)
    }
    // Views without a "val" are only checked for presence, not kept in the binding.
    val cancelButton = requireChild(root, 2131361995) as ImageButton
    val pointEditButton = requireChild(root, 2131361996) as ImageButton
    val pointRemoveButton = requireChild(root, 2131361997) as ImageButton
    val pointIcon = requireChild(root, 2131362270) as ImageView
    requireChild(root, 2131362295)
    // The root must be a LinearLayout; otherwise a ClassCastException is thrown after the earlier
    // child lookups have already run.
    val layout = root as LinearLayout
    val txtCoordinates = requireChild(root, 2131362825) as TextView
    val txtDate = requireChild(root, 2131362845) as TextView
    val txtDescription = requireChild(root, 2131362929) as TextView
    val txtPointName = requireChild(root, 2131362982) as TextView
    requireChild(root, 2131363017)
    return PointDetailsBinding(layout, cancelButton, pointEditButton, pointRemoveButton,
        pointIcon, txtCoordinates, txtDate, txtDescription, txtPointName)
  }

  /**
   * Returns the child with this id, or throws a NullPointerException that names the missing
   * resource.
   */
  private fun requireChild(root: View, id: Int): View {
    val view = ViewFinder.findChild(root, id)
    return view ?: throw NullPointerException(
        "Missing required view with ID: ".plus(root.getResources().getResourceName(id)))
  }
}
