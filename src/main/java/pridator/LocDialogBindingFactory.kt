/*
 * Builds the view binding for the loc converter dialog from the dialog_loc_converter layout. The
 * layout is inflated detached, attached to the parent only on request, and then each required
 * child is found by id; the first one absent stops the build with an exception naming its
 * resource. The found views, the header bound as an include, and the root cast to ConstraintLayout
 * go in constructor order to DialogPridaTorBinding. Callers share one instance through the
 * companion.
 */
package pridator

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
import com.cytaza.rtknet2.converters.databinding.DialogPridaTorBinding
import com.cytaza.rtknet2.converters.databinding.IncludeBinding

internal class LocDialogBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> DialogPridaTorBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): DialogPridaTorBinding {
        // Inflating with attach set to false makes inflate return the layout's own root rather
        // than the parent, which the lookups and the ConstraintLayout cast below rely on.
        val root = inflater.inflate(R.layout.dialog_loc_converter, parent, false)
        if (attachToParent) {
            // A true flag with a null parent throws here, before any lookup runs.
            parent!!.addView(root)
        }
        // The barrier and the scroll view are only checked for presence; neither is kept in the
        // binding.
        ViewBindings.findChildViewById<View>(root, R.id.barrier)
            ?: missingView(root, R.id.barrier)
        val backButton = ViewBindings.findChildViewById<Button>(root, R.id.back_button)
            ?: missingView(root, R.id.back_button)
        val actionButton = ViewBindings.findChildViewById<Button>(root, R.id.action_button)
            ?: missingView(root, R.id.action_button)
        val headerLayout = ViewBindings.findChildViewById<View>(root, R.id.header_layout)
            ?: missingView(root, R.id.header_layout)
        // The header view is an included layout, so it is wrapped in its own IncludeBinding
        // instead of being stored as a plain view.
        val rContentLayout = IncludeBinding.bind(headerLayout)
        val iconView = ViewBindings.findChildViewById<ImageView>(root, R.id.icon_view)
            ?: missingView(root, R.id.icon_view)
        val buttonsLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.buttons_layout)
            ?: missingView(root, R.id.buttons_layout)
        val rDetailsLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.details_layout)
            ?: missingView(root, R.id.details_layout)
        val rPlaceholderLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.placeholder_layout)
            ?: missingView(root, R.id.placeholder_layout)
        val footerLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.footer_layout)
            ?: missingView(root, R.id.footer_layout)
        ViewBindings.findChildViewById<NestedScrollView>(root, R.id.scrollView)
            ?: missingView(root, R.id.scrollView)
        val actionText = ViewBindings.findChildViewById<TextView>(root, R.id.actionText)
            ?: missingView(root, R.id.actionText)
        val hintText = ViewBindings.findChildViewById<TextView>(root, R.id.hintText)
            ?: missingView(root, R.id.hintText)
        val fileNameText = ViewBindings.findChildViewById<TextView>(root, R.id.fileNameText)
            ?: missingView(root, R.id.fileNameText)
        val infoText = ViewBindings.findChildViewById<TextView>(root, R.id.infoText)
            ?: missingView(root, R.id.infoText)
        // Arguments are positional, so their order must match the binding constructor; a root that
        // is not a ConstraintLayout fails here with a cast exception.
        return DialogPridaTorBinding(
            root as ConstraintLayout,
            backButton,
            actionButton,
            rContentLayout,
            iconView,
            buttonsLayout,
            rDetailsLayout,
            rPlaceholderLayout,
            footerLayout,
            actionText,
            hintText,
            fileNameText,
            infoText,
        )
    }

    /**
     * Returning Nothing lets each elvis branch end the build, so every stored view is non-null.
     * The message carries the full resource name, in the package:id/name form, not the bare
     * number.
     */
    private fun missingView(rootView: View, id: Int): Nothing {
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * The factory keeps no state, so this single instance is reused for every inflation.
         */
        internal val factory = LocDialogBindingFactory()
    }
}
