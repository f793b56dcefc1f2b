/*
 * Binds the views of the dialog_loc_converter layout to typed fields that screen code can use
 * directly. inflate inflates the layout unattached, adds it to the parent if asked, and passes the
 * root to bind. bind checks twelve required views in a fixed order and wraps the header include in
 * an IncludeBinding. Seven getters return existing fields, while two search the root on each call.
 * A missing view makes bind throw before any binding object exists, so a binding that does exist
 * always has all of its fields set.
 */
package com.cytaza.rtknet2.converters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytaza.rtknet2.R;

/**
 * Hand-written in the form of the view binding generator (there is no generator in this build).
 * Layout dialog_loc_converter; the fragment's names (toolbar, proIv, initialFl...) are the same views under other names.
 */
public final class DialogPridaTorBinding implements ViewBinding {
  /**
   * Cast to ConstraintLayout in bind; getInitialPb and getOpenFromMemoryBut search below this view
   * on each call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button actionButton;

  /**
   * Built from the view with id header_layout, which is the root of the toolbar include.
   */
  @NonNull
  public final IncludeBinding headerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout placeholderLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView infoText;

  /**
   * Does no checking; bind is the path that ensures every argument came from this layout.
   */
  public DialogPridaTorBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton, @NonNull Button actionButton, @NonNull IncludeBinding headerLayout, @NonNull ImageView iconView, @NonNull LinearLayout buttonsLayout, @NonNull LinearLayout detailsLayout, @NonNull LinearLayout placeholderLayout, @NonNull LinearLayout footerLayout, @NonNull TextView actionText, @NonNull TextView hintText, @NonNull TextView fileNameText, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.iconView = iconView;
    this.buttonsLayout = buttonsLayout;
    this.detailsLayout = detailsLayout;
    this.placeholderLayout = placeholderLayout;
    this.footerLayout = footerLayout;
    this.actionText = actionText;
    this.hintText = hintText;
    this.fileNameText = fileNameText;
    this.infoText = infoText;
  }

  /** A view of the layout that the screen shows or hides; looked up on each call. */
  @NonNull
  public ProgressBar getInitialPb() {
    // findViewById also checks rootView itself, whereas the lookups in bind search only its
    // descendants.
    return rootView.findViewById(R.id.initialPb);
  }

  /** A view of the layout that the screen shows or hides; looked up on each call. */
  @NonNull
  public Button getOpenFromMemoryBut() {
    return rootView.findViewById(R.id.openFromMemoryBut);
  }

  /** The name the screen code uses for headerLayout. */
  @NonNull
  public IncludeBinding getToolbar() {
    return headerLayout;
  }

  /** The name the screen code uses for iconView. */
  @NonNull
  public ImageView getProIv() {
    return iconView;
  }

  /** The name the screen code uses for hintText. */
  @NonNull
  public TextView getInstructionsTv() {
    return hintText;
  }

  /** The name the screen code uses for placeholderLayout. */
  @NonNull
  public LinearLayout getInitialFl() {
    return placeholderLayout;
  }

  /** The name the screen code uses for detailsLayout. */
  @NonNull
  public LinearLayout getProDetailsLl() {
    return detailsLayout;
  }

  /** The name the screen code uses for footerLayout. */
  @NonNull
  public LinearLayout getErrorLl() {
    return footerLayout;
  }

  /** The name the screen code uses for infoText. */
  @NonNull
  public TextView getErrorTv() {
    return infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout that bind cast and searched.
    return rootView;
  }

  @NonNull
  public static DialogPridaTorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is left without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPridaTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so attaching happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.dialog_loc_converter, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPridaTorBinding bind(@NonNull View rootView) {
    // id keeps the id of the last lookup tried; after a break it identifies the view that was
    // missing.
    int id;
    missingId: {
      // The ids of the first eight views are snake_case and differ from their field names, so
      // renaming either side means editing the lookup as well.
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutView == null) {
        break missingId;
      }
      // A failure inside IncludeBinding.bind throws its own exception and is not caught here.
      IncludeBinding headerLayout = IncludeBinding.bind(headerLayoutView);

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.placeholder_layout;
      LinearLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // From here on the ids are camelCase and match the field names.
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.fileNameText;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      return new DialogPridaTorBinding((ConstraintLayout) rootView, backButton, actionButton, headerLayout, iconView, buttonsLayout, detailsLayout, placeholderLayout, footerLayout, actionText, hintText, fileNameText, infoText);
    }
    // Turns the id into its package-qualified resource name, for example one ending in
    // id/back_button when the back button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised at bind time so that a layout without a required view fails at once, before any field
    // can be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
