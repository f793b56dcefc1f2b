/*
 * Inflates the EPSG dialog layout and builds its view binding by hand, checking that the views the
 * dialog needs are present. The single invoke method inflates the root detached, optionally adds
 * it to the parent, then looks up each child by id and stops with a NullPointerException naming
 * the missing id. Several ids are only checked and not kept; the rest, plus a binding for the
 * included layout, go into the DialogEpsgBinding constructor in a fixed order. As a function
 * object with the inflate signature, it can be passed wherever such an inflater function is
 * expected.
 */
package app.epsg.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.databinding.DialogEpsgBinding
import com.cytaza.rtknet2.databinding.IncludeBinding

/**
 * Implements the three-argument (inflater, parent, attach) function type, so callers invoke it
 * like a plain function that returns the binding.
 */
object EpsgBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogEpsgBinding {
  override operator fun invoke(
      inflater: LayoutInflater,
      parent: ViewGroup?,
      attachToParent: Boolean,
  ): DialogEpsgBinding {
    // The parent only supplies layout params here; attaching is done by hand below so the returned
    // root is the inflated view itself rather than the parent, which inflate returns when it
    // attaches.
    val rootView = inflater.inflate(R.layout.dialog_epsg, parent, false)
    if (attachToParent) {
      // Attaching needs a parent: with attachToParent true and a null parent, the !! throws a
      // NullPointerException.
      parent!!.addView(rootView)
    }
    // The header must exist but is not stored in the binding; the lookup result is discarded.
    ViewBindings.findChildViewById<View>(rootView, R.id.epsg_header)
        ?: throw NullPointerException(
            "Missing required view with ID: ${rootView.resources.getResourceName(R.id.epsg_header)}")
    val epsg_part1_Btn_Obtain =
        ViewBindings.findChildViewById<Button>(rootView, R.id.epsg_part1_Btn_Obtain)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.epsg_part1_Btn_Obtain)}")
    val epsg_part1_Btn_Send =
        ViewBindings.findChildViewById<Button>(rootView, R.id.epsg_part1_Btn_Send)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.epsg_part1_Btn_Send)}")
    val epsg_part2_Btn_Obtain =
        ViewBindings.findChildViewById<Button>(rootView, R.id.epsg_part2_Btn_Obtain)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.epsg_part2_Btn_Obtain)}")
    val epsg_et_Inputcode =
        ViewBindings.findChildViewById<EditText>(rootView, R.id.epsg_et_Inputcode)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.epsg_et_Inputcode)}")
    // The included layout is checked the same way, written as an explicit if, and then wrapped in
    // its own IncludeBinding so its children are reached through that binding.
    val inBoxIssue = ViewBindings.findChildViewById<View>(rootView, R.id.epsg_part0_include)
    if (inBoxIssue == null) {
      throw NullPointerException(
          "Missing required view with ID: ${rootView.resources.getResourceName(R.id.epsg_part0_include)}")
    }
    val inBoxIssue2 = IncludeBinding.bind(inBoxIssue)
    val epsg_img_Close =
        ViewBindings.findChildViewById<ImageView>(rootView, R.id.epsg_img_Close)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.epsg_img_Close)}")
    val epsg_part1_LL_Btn =
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.epsg_part1_LL_Btn)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.epsg_part1_LL_Btn)}")
    val epsg_part1_LL_ProgressUpdating =
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.epsg_part1_LL_ProgressUpdating)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.epsg_part1_LL_ProgressUpdating)}")
    val epsg_part1_LL_Resp =
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.epsg_part1_LL_Resp)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.epsg_part1_LL_Resp)}")
    // Like the header, this part-one result frame and both scroll views below are existence checks
    // only; none of them is passed to the binding.
    ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.epsg_part1_LL_ResultFrame)
        ?: throw NullPointerException(
            "Missing required view with ID: ${rootView.resources.getResourceName(R.id.epsg_part1_LL_ResultFrame)}")
    val epsg_part2_LL_ResultFrame =
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.epsg_part2_LL_ResultFrame)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.epsg_part2_LL_ResultFrame)}")
    val epsg_part1_PB =
        ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.epsg_part1_PB)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.epsg_part1_PB)}")
    ViewBindings.findChildViewById<NestedScrollView>(rootView, R.id.epsg_part1_SV_Resp)
        ?: throw NullPointerException(
            "Missing required view with ID: ${rootView.resources.getResourceName(R.id.epsg_part1_SV_Resp)}")
    ViewBindings.findChildViewById<NestedScrollView>(rootView, R.id.epsg_part2_SV_Resp)
        ?: throw NullPointerException(
            "Missing required view with ID: ${rootView.resources.getResourceName(R.id.epsg_part2_SV_Resp)}")
    val epsg_part1_TV_ResultEmpty =
        ViewBindings.findChildViewById<TextView>(rootView, R.id.epsg_part1_TV_ResultEmpty)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.epsg_part1_TV_ResultEmpty)}")
    val epsg_part1_TV_Title =
        ViewBindings.findChildViewById<TextView>(rootView, R.id.epsg_part1_TV_Title)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.epsg_part1_TV_Title)}")
    val epsg_part2_TV_Title =
        ViewBindings.findChildViewById<TextView>(rootView, R.id.epsg_part2_TV_Title)
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(R.id.epsg_part2_TV_Title)}")

    // Arguments are positional and must stay in the order of DialogEpsgBinding's constructor; the
    // cast throws a ClassCastException if the layout's root is not a LinearLayout.
    return DialogEpsgBinding(
        rootView as LinearLayout,
        epsg_part1_Btn_Obtain,
        epsg_part1_Btn_Send,
        epsg_part2_Btn_Obtain,
        epsg_et_Inputcode,
        inBoxIssue2,
        epsg_img_Close,
        epsg_part1_LL_Btn,
        epsg_part1_LL_ProgressUpdating,
        epsg_part1_LL_Resp,
        epsg_part2_LL_ResultFrame,
        epsg_part1_PB,
        epsg_part1_TV_ResultEmpty,
        epsg_part1_TV_Title,
        epsg_part2_TV_Title,
    )
  }
}
