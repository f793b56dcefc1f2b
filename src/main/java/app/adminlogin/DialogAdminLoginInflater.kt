/*
 * Builds the admin login dialog's view binding by hand. It inflates the layout, optionally
 * attaches it to the parent, then looks up each child view by id and passes the needed ones to the
 * binding constructor. Every lookup is required, so a layout lacking any listed id fails at
 * inflation with a NullPointerException naming that id, even for views the binding does not keep.
 * The root must be a LinearLayout, or the final cast throws.
 */
package app.adminlogin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.cytaza.rtknet2.databinding.DialogAdminLoginBinding
import com.cytaza.rtknet2.databinding.IncludeBinding as IncludedLayoutBinding
import com.google.android.material.button.MaterialButton

/**
 * Inflates the admin login dialog layout and binds its views.
 */
object DialogAdminLoginInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogAdminLoginBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): DialogAdminLoginBinding {
        // The layout is inflated with attachToRoot false and added afterwards, so the returned
        // view is always the layout root rather than the parent.
        val view = inflater.inflate(2131558459, parent, false)
        if (attachToParent) {
            // Passing attachToParent as true with a null parent throws here.
            parent!!.addView(view)
        }

        // Looks up a required child view, failing with the resource name of the missing id.
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // The results of these unassigned lookups are dropped; they only check that the views
        // exist in the layout.
        findRequired<View>(2131361900)
        val loginInput = findRequired<EditText>(2131362158)
        // The included layout's root view is wrapped by its own binding class.
        val included = IncludedLayoutBinding.bind(findRequired<View>(2131362233))
        val primaryIcon = findRequired<MaterialButton>(2131362247)
        val secondaryIcon = findRequired<MaterialButton>(2131362301)
        val infoLayout = findRequired<LinearLayout>(2131362334)
        val detailsLayout = findRequired<LinearLayout>(2131362335)
        val progressLayout = findRequired<LinearLayout>(2131362396)
        findRequired<ProgressBar>(2131362554)
        val recyclerView = findRequired<RecyclerView>(2131362609)
        findRequired<NestedScrollView>(2131362701)
        findRequired<TextView>(2131362778)
        val daysLeftText = findRequired<TextView>(2131362779)
        findRequired<TextView>(2131362781)
        val tillText = findRequired<TextView>(2131362784)
        findRequired<TextView>(2131362835)
        findRequired<TextView>(2131362895)
        findRequired<TextView>(2131362900)
        findRequired<TextView>(2131362903)
        val lastText = findRequired<TextView>(2131362905)
        findRequired<TextView>(2131362908)
        val userNameText = findRequired<TextView>(2131362913)

        // The arguments are positional, so their order must match the binding constructor's
        // parameters.
        return DialogAdminLoginBinding(
            view as LinearLayout, loginInput, included,
            primaryIcon, secondaryIcon, infoLayout, detailsLayout, progressLayout,
            recyclerView, daysLeftText, tillText, lastText, userNameText
        )
    }
}
