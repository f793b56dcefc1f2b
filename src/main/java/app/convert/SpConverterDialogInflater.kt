/*
 * Builds an SpConverterDialogBinding from a layout resource. The root is inflated, optionally
 * added to the given parent, and then every required child is looked up by id, cast to its
 * expected widget type and passed to the binding's constructor. Lookups go through requireChild,
 * so an absent id stops inflation with a NullPointerException that names the resource, while a
 * view of the wrong type fails its cast with a ClassCastException. Extending FunctionReferenceImpl
 * with arity 3 and implementing TriFunction lets the object be passed wherever a three-argument
 * inflate function is expected.
 */
package app.convert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import functions.TriFunction
import binding.IncludeBinding
import converterbinding.SpConverterDialogBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import views.ViewFinder

/**
 * The reference metadata names the binding class's inflate method, but invoke below builds the
 * binding itself instead of calling it.
 */
object SpConverterDialogInflater : FunctionReferenceImpl(
    3, SpConverterDialogBinding::class.java, "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/cytaza/rtknet2/converters/databinding/DialogSpConverterBinding;",
    0
), TriFunction<LayoutInflater, ViewGroup?, Boolean, SpConverterDialogBinding> {
  override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?,
      attachToParent: Boolean): SpConverterDialogBinding {
    // Inflating with attachToParent false but a non-null parent still lets the parent supply
    // layout parameters. Attaching is then done by hand, and parent!! throws if attachment is
    // requested with a null parent.
    val root = inflater.inflate(2131558498, parent, false)
    if (attachToParent) {
      parent!!.addView(root)
    }
    // Views without a "val" are only checked for presence, not kept in the binding.
    requireChild(root, 2131361903)
    val buttonCancel = requireChild(root, 2131361934) as Button
    val buttonUserPorts = requireChild(root, 2131362021) as Button
    val buttonConnectToPort = requireChild(root, 2131362022) as Button
    val buttonPauseCommands = requireChild(root, 2131362023) as Button
    val constraintLayout = requireChild(root, 2131362217)
    // The view found under this id is wrapped in its own IncludeBinding and stored as one binding
    // field, not as a plain view.
    val rootBinding = IncludeBinding.bind(constraintLayout)
    val closeButton = requireChild(root, 2131362249) as ImageView
    val labelPoints = requireChild(root, 2131362341) as LinearLayout
    val labelPorts = requireChild(root, 2131362362) as LinearLayout
    val layoutActivity = requireChild(root, 2131362416) as LinearLayout
    val layoutCoordinates = requireChild(root, 2131362417) as LinearLayout
    val layoutReceivers = requireChild(root, 2131362418) as LinearLayout
    val layoutRoot = requireChild(root, 2131362427) as LinearLayout
    requireChild(root, 2131362626) as NestedScrollView
    requireChild(root, 2131362705) as NestedScrollView
    val titleProvider = requireChild(root, 2131362851) as TextView
    val txtActivity = requireChild(root, 2131362868) as TextView
    requireChild(root, 2131362968) as TextView
    requireChild(root, 2131362969) as TextView
    requireChild(root, 2131362970) as TextView
    val txtNetworkInfo = requireChild(root, 2131362975) as TextView
    requireChild(root, 2131363016)
    // The root itself must be a ConstraintLayout, and the arguments must follow the binding
    // constructor's parameter order.
    return SpConverterDialogBinding(root as ConstraintLayout, buttonCancel, buttonUserPorts,
        buttonConnectToPort, buttonPauseCommands, rootBinding, closeButton, labelPoints, labelPorts,
        layoutActivity, layoutCoordinates, layoutReceivers, layoutRoot, titleProvider, txtActivity,
        txtNetworkInfo)
  }

  /**
   * Returns the found child or throws. getResourceName turns the numeric id into its resource name
   * for the message, and it throws as well if the resources do not know the id.
   */
  private fun requireChild(root: View, id: Int): View {
    val view = ViewFinder.findChild(root, id)
    return view ?: throw NullPointerException(
        "Missing required view with ID: ".plus(root.getResources().getResourceName(id)))
  }
}
