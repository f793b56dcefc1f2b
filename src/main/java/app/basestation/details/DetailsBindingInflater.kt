/*
 * Builds a DialogDetailsBinding for the dialog_details layout by hand, as a function object that
 * can be passed wherever an (inflater, parent, attach) binding factory is expected. It inflates
 * the layout detached, optionally adds it to the parent, then finds every required child by
 * resource ID, throwing NullPointerException for the first one missing. Views of the nested
 * content layout are looked up inside that layout and wrapped in a DetailsContentBinding. That
 * binding then goes, with the remaining root views, into the outer binding.
 */
package app.basestation.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.databinding.DetailsContentBinding
import com.cytaza.rtknet2.databinding.DialogDetailsBinding
import com.google.android.material.button.MaterialButton

object DetailsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogDetailsBinding {
    /**
     * Returns a fresh binding on each call and keeps no state, so the single object instance can
     * be shared.
     */
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): DialogDetailsBinding {
        // attachToRoot is false so inflate returns the inflated layout itself rather than group;
        // attaching is done separately below.
        val root = inflater.inflate(R.layout.dialog_details, group, false)
        if (attach) {
            // With attach true the caller must supply a group; a null group throws here, before
            // any view is looked up.
            group!!.addView(root)
        }
        // findChildViewById searches the descendants of root, not root itself. Any absent ID
        // aborts binding, and getResourceName turns the numeric ID into its resource name for the
        // message.
        val imageButton1 = ViewBindings.findChildViewById<MaterialButton>(root, 2131361932) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131361932))
        val button1 = ViewBindings.findChildViewById<Button>(root, 2131361977) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131361977))
        val button2 = ViewBindings.findChildViewById<Button>(root, 2131361979) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131361979))
        val button3 = ViewBindings.findChildViewById<Button>(root, 2131361981) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131361981))
        val button4 = ViewBindings.findChildViewById<Button>(root, 2131361983) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131361983))
        val button5 = ViewBindings.findChildViewById<Button>(root, 2131361985) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131361985))
        val imageButton2 = ViewBindings.findChildViewById<ImageButton>(root, 2131362006) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362006))
        // The result is discarded: this lookup only checks that the view exists, so binding fails
        // fast if it is missing.
        ViewBindings.findChildViewById<ConstraintLayout>(root, 2131362076) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362076))
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        val rootLayout = root as ConstraintLayout
        // Included layout; its own children are looked up inside it
        val inner = ViewBindings.findChildViewById<View>(root, 2131362212) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362212))
        // Searched within inner, so these IDs resolve among the included layout's descendants, and
        // a view with the same ID elsewhere under root is not picked up.
        val innerImage1 = ViewBindings.findChildViewById<ImageView>(inner, 2131361966) ?: throw NullPointerException("Missing required view with ID: " + inner.resources.getResourceName(2131361966))
        val innerImage2 = ViewBindings.findChildViewById<MaterialButton>(inner, 2131362017) ?: throw NullPointerException("Missing required view with ID: " + inner.resources.getResourceName(2131362017))
        val innerImage3 = ViewBindings.findChildViewById<ImageView>(inner, 2131362312) ?: throw NullPointerException("Missing required view with ID: " + inner.resources.getResourceName(2131362312))
        // Presence check only; this LinearLayout is not kept in the content binding.
        ViewBindings.findChildViewById<LinearLayout>(inner, 2131362325) ?: throw NullPointerException("Missing required view with ID: " + inner.resources.getResourceName(2131362325))
        val innerLayout = ViewBindings.findChildViewById<LinearLayout>(inner, 2131362424) ?: throw NullPointerException("Missing required view with ID: " + inner.resources.getResourceName(2131362424))
        val innerProgress = ViewBindings.findChildViewById<ProgressBar>(inner, 2131362560) ?: throw NullPointerException("Missing required view with ID: " + inner.resources.getResourceName(2131362560))
        val innerText1 = ViewBindings.findChildViewById<TextView>(inner, 2131362813) ?: throw NullPointerException("Missing required view with ID: " + inner.resources.getResourceName(2131362813))
        val innerText2 = ViewBindings.findChildViewById<TextView>(inner, 2131362896) ?: throw NullPointerException("Missing required view with ID: " + inner.resources.getResourceName(2131362896))
        val innerText3 = ViewBindings.findChildViewById<TextView>(inner, 2131362999) ?: throw NullPointerException("Missing required view with ID: " + inner.resources.getResourceName(2131362999))
        // The included layout's root must be a HorizontalScrollView. Arguments follow the
        // DetailsContentBinding constructor order, where the three TextViews share a type and
        // could be swapped without a compile error.
        val content = DetailsContentBinding(
            inner as HorizontalScrollView,
            innerImage1,
            innerImage2,
            innerImage3,
            innerLayout,
            innerProgress,
            innerText1,
            innerText2,
            innerText3
        )
        // The remaining lookups run against root again; because each throws immediately, the
        // exception reports only the first missing view in this order.
        val imageView = ViewBindings.findChildViewById<ImageView>(root, 2131362246) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362246))
        // Checked but unused, like the two lookups after it.
        ViewBindings.findChildViewById<View>(root, 2131362290) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362290))
        ViewBindings.findChildViewById<LinearLayout>(root, 2131362354) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362354))
        ViewBindings.findChildViewById<LinearLayout>(root, 2131362402) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362402))
        val scrollView = ViewBindings.findChildViewById<HorizontalScrollView>(root, 2131362429) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362429))
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, 2131362553) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362553))
        // textView1 to textView8 are looked up in ascending ID order and passed to the constructor
        // in that same sequence.
        val textView1 = ViewBindings.findChildViewById<TextView>(root, 2131362798) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362798))
        val textView2 = ViewBindings.findChildViewById<TextView>(root, 2131362802) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362802))
        val textView3 = ViewBindings.findChildViewById<TextView>(root, 2131362803) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362803))
        val textView4 = ViewBindings.findChildViewById<TextView>(root, 2131362804) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362804))
        val textView5 = ViewBindings.findChildViewById<TextView>(root, 2131362808) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362808))
        val textView6 = ViewBindings.findChildViewById<TextView>(root, 2131362809) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362809))
        val textView7 = ViewBindings.findChildViewById<TextView>(root, 2131362810) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362810))
        val textView8 = ViewBindings.findChildViewById<TextView>(root, 2131362811) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362811))
        // Arguments are positional and must match the DialogDetailsBinding constructor. The five
        // Buttons and eight TextViews share types, so a misordered one still compiles but binds
        // the wrong view.
        return DialogDetailsBinding(
            rootLayout,
            imageButton1,
            button1,
            button2,
            button3,
            button4,
            button5,
            imageButton2,
            content,
            imageView,
            scrollView,
            progressBar,
            textView1,
            textView2,
            textView3,
            textView4,
            textView5,
            textView6,
            textView7,
            textView8
        )
    }
}
