/*
 * Inflates the point-edit dialog layout into a PointEditBinding. The root is created unattached
 * and added to the parent only on request. Each required child is looked up by id, cast to its
 * widget type and passed to the binding, and two ids are only checked for presence. A missing id
 * stops inflation with a NullPointerException naming the resource, and a child of the wrong type
 * fails its cast.
 */
package app.ui.point

import functions.TriFunction
import com.cytaza.rtknet2.databinding.PointEditBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.internal.FunctionReferenceImpl
import views.ViewFinder

object PointEditInflater : FunctionReferenceImpl(
    3, PointEditBinding::class.java, "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cytaza/rtknet2/databinding/DialogPointEditBinding;",
    0
), TriFunction<LayoutInflater, ViewGroup?, Boolean, PointEditBinding> {
  override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?,
      attachToParent: Boolean): PointEditBinding {
    // parent is used only for layout parameters; with attachToParent true and a null parent, the
    // !! below throws.
    val root = inflater.inflate(2131558486, parent, false)
    if (attachToParent) {
      parent!!.addView(root)
    }
    // Views without a "val" are only checked for presence, not kept in the binding.
    requireChild(root, 2131361908)
    val enterTxtButton = requireChild(root, 2131362012) as Button
    val editTxtDescr = requireChild(root, 2131362150) as EditText
    val editTxtName = requireChild(root, 2131362156) as EditText
    val pointIcon1 = requireChild(root, 2131362244) as ImageView
    val pointIcon2 = requireChild(root, 2131362263) as ImageView
    val pointIcon3 = requireChild(root, 2131362267) as ImageView
    val pointIcon4 = requireChild(root, 2131362287) as ImageView
    requireChild(root, 2131362296)
    val selectedPointIcon = requireChild(root, 2131362302) as ImageView
    val txtPointName = requireChild(root, 2131362826) as TextView
    // The root must be a LinearLayout. Arguments follow the binding constructor's order, with the
    // four icon images passed in the order they were looked up above.
    return PointEditBinding(root as LinearLayout, enterTxtButton, editTxtDescr,
        editTxtName, pointIcon1, pointIcon2, pointIcon3, pointIcon4,
        selectedPointIcon, txtPointName)
  }

  /**
   * Returns the found child, or throws with the resource name of the missing id.
   */
  private fun requireChild(root: View, id: Int): View {
    val view = ViewFinder.findChild(root, id)
    return view ?: throw NullPointerException(
        "Missing required view with ID: ".plus(root.getResources().getResourceName(id)))
  }
}
