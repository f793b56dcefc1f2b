/*
 * Inflates the changelog dialog layout and wraps it in a DialogChangelogBinding, but only after
 * checking that each required child view exists. The object is itself the (inflater, parent,
 * attach) function, so it can be passed wherever a binding inflater of that shape is expected.
 */
package ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.IncludeBinding
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.changelog.databinding.DialogChangelogBinding

object ChangelogBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogChangelogBinding {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attach: Boolean,
  ): DialogChangelogBinding {
    // The layout is inflated unattached and added to parent only when attach is true. If attach is
    // true and parent is null, the !! throws.
    val p0 = inflater.inflate(R.layout.dialog_changelog, parent, false)
    if (attach) parent!!.addView(p0)
    // i holds the ID being checked, so the exception names the first missing view. For example, it
    // names colorGroup when buttonNegative is present but colorGroup is not.
    var i = R.id.buttonNegative
    if (ViewBindings.findChildViewById<View>(p0, R.id.buttonNegative) != null) {
      i = R.id.colorGroup
      val colorGroupView = ViewBindings.findChildViewById<View>(p0, R.id.colorGroup)
      if (colorGroupView != null) {
        val colorGroup = IncludeBinding.bind(colorGroupView)
        val recycler = ViewBindings.findChildViewById<RecyclerView>(p0, R.id.recyclerTranslucent)
        if (recycler != null) {
          return DialogChangelogBinding(p0 as LinearLayout, colorGroup, recycler)
        }
        i = R.id.recyclerTranslucent
      }
    }
    val resourceName = p0.resources.getResourceName(i)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
