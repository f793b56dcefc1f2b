/*
 * Inflates the dam converter dialog layout and builds a DialogDamConverterBinding from its
 * children, as a function value that takes an inflater, an optional parent and an attach flag. The
 * layout is always inflated unattached and is added to the parent only when the flag asks for it.
 * Required children are then looked up one after another in a fixed order, and the first one not
 * found ends the search and is named in the thrown exception. A few children are only checked for
 * presence and are not passed to the binding.
 */
package ui.dam

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.converters.databinding.DialogDamConverterBinding
import com.cytaza.rtknet2.converters.databinding.IncludeBinding

object DamBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogDamConverterBinding {
  override operator fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): DialogDamConverterBinding {
    // Passing false makes inflate return the layout's own root view rather than the parent, so the
    // lookups and the cast below work on that root.
    val root = inflater.inflate(R.layout.dialog_dam_converter, parent, false)

    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this line
      // throws.
      parent!!.addView(root)
    }

    // Required children are looked up in order; the id of the first missing one is reported.
    var missingId = 2131361906
    // Any failed lookup leaves this block with return@run, which skips the binding's return and
    // falls through to the throw below, with missingId still holding the id that was not found.
    run {
      ViewBindings.findChildViewById<View>(root, missingId) ?: return@run

      missingId = 2131361935
      val checkButton = ViewBindings.findChildViewById<Button>(root, missingId) ?: return@run

      missingId = 2131361945
      val xmlButton = ViewBindings.findChildViewById<Button>(root, missingId) ?: return@run

      missingId = 2131361946
      val spButton = ViewBindings.findChildViewById<Button>(root, missingId) ?: return@run

      missingId = 2131361947
      val txtButton = ViewBindings.findChildViewById<Button>(root, missingId) ?: return@run

      missingId = 2131362217
      val fileLayoutView = ViewBindings.findChildViewById<View>(root, missingId) ?: return@run
      // The included layout is wrapped in its own binding, and that binding is stored instead of
      // the raw view.
      val fileLayout: IncludeBinding = IncludeBinding.bind(fileLayoutView)

      missingId = 2131362253
      val statusIcon = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run

      missingId = 2131362342
      val resultLayout = ViewBindings.findChildViewById<LinearLayout>(root, missingId) ?: return@run

      missingId = 2131362349
      val xmlRowLayout = ViewBindings.findChildViewById<LinearLayout>(root, missingId) ?: return@run

      missingId = 2131362350
      val spRowLayout = ViewBindings.findChildViewById<LinearLayout>(root, missingId) ?: return@run

      missingId = 2131362351
      val txtRowLayout = ViewBindings.findChildViewById<LinearLayout>(root, missingId) ?: return@run

      missingId = 2131362366
      val errorLayout = ViewBindings.findChildViewById<LinearLayout>(root, missingId) ?: return@run

      missingId = 2131362376
      val outputLayout = ViewBindings.findChildViewById<LinearLayout>(root, missingId) ?: return@run

      missingId = 2131362627
      // This lookup only checks that the view is present; its result is not kept.
      ViewBindings.findChildViewById<NestedScrollView>(root, missingId) ?: return@run

      missingId = 2131362706
      ViewBindings.findChildViewById<NestedScrollView>(root, missingId) ?: return@run

      missingId = 2131362829
      ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run

      missingId = 2131362830
      ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run

      missingId = 2131362831
      ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run

      missingId = 2131362854
      val errorText = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run

      missingId = 2131362869
      val fileNameText = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run

      missingId = 2131362977
      val outputText = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run

      missingId = 2131363016
      ViewBindings.findChildViewById<View>(root, missingId) ?: return@run

      // Only reached when every lookup has succeeded; the cast expects the inflated root to be a
      // ConstraintLayout.
      return DialogDamConverterBinding(
        root as ConstraintLayout,
        checkButton,
        xmlButton,
        spButton,
        txtButton,
        fileLayout,
        statusIcon,
        resultLayout,
        xmlRowLayout,
        spRowLayout,
        txtRowLayout,
        errorLayout,
        outputLayout,
        errorText,
        fileNameText,
        outputText,
      )
    }
    // The failing id is turned into its resource name, so the message names the missing view
    // rather than a bare number.
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
