/*
 * Binds the views of the dialog_proj4 layout, whose root is a LinearLayout, to typed fields.
 * inflate inflates the layout and passes the root to bind, which looks up twenty required views in
 * a fixed order. The title bar include is wrapped in a DialogTitleBarBinding, not an
 * IncludeBinding. Seven getters give other names to existing fields. Because no getter searches
 * the tree, every view is found once, during bind, and the binding keeps no other state.
 */
package com.cytaza.rtknet2.converters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytaza.rtknet2.R;

/**
 * Hand-written in the form of the view binding generator (there is no generator in this build).
 * Layout dialog_proj4; the fragment's names (emptyStateLayout, tvOutput, btnSave...) are the same views under other names.
 */
public final class DialogProj4Binding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind; unlike the converter dialogs, this layout's root is not a
   * ConstraintLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by DialogTitleBarBinding.bind, so a missing title text or dismiss button inside the
   * include fails while this binding is built.
   */
  @NonNull
  public final DialogTitleBarBinding titleBar;

  @NonNull
  public final ImageView ivMiddleIcon;

  @NonNull
  public final EditText input;

  @NonNull
  public final Button convertButton;

  @NonNull
  public final ImageButton clearButton;

  /**
   * Also returned by getEmptyStateLayout; both names point to one object, so a visibility change
   * through either name affects the same view.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView outputHeader;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView projectionText;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final Button copyButton;

  @NonNull
  public final Button shareButton;

  /**
   * getBtnSave returns this same button; the save buttons for the other two formats have no alias.
   */
  @NonNull
  public final Button saveTxtButton;

  @NonNull
  public final Button saveSpButton;

  @NonNull
  public final Button saveXmlButton;

  /**
   * Stores the twenty views unchecked; only bind guarantees that they are non-null and come from
   * this layout.
   */
  public DialogProj4Binding(@NonNull LinearLayout rootView, @NonNull DialogTitleBarBinding titleBar, @NonNull ImageView ivMiddleIcon, @NonNull EditText input, @NonNull Button convertButton, @NonNull ImageButton clearButton, @NonNull LinearLayout loadingLayout, @NonNull ProgressBar loadingBar, @NonNull ImageView emptyImage, @NonNull TextView statusText, @NonNull TextView outputHeader, @NonNull TextView tvFileName, @NonNull TextView tvFileType, @NonNull LinearLayout resultLayout, @NonNull TextView projectionText, @NonNull LinearLayout actionsLayout, @NonNull Button copyButton, @NonNull Button shareButton, @NonNull Button saveTxtButton, @NonNull Button saveSpButton, @NonNull Button saveXmlButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivMiddleIcon = ivMiddleIcon;
    this.input = input;
    this.convertButton = convertButton;
    this.clearButton = clearButton;
    this.loadingLayout = loadingLayout;
    this.loadingBar = loadingBar;
    this.emptyImage = emptyImage;
    this.statusText = statusText;
    this.outputHeader = outputHeader;
    this.tvFileName = tvFileName;
    this.tvFileType = tvFileType;
    this.resultLayout = resultLayout;
    this.projectionText = projectionText;
    this.actionsLayout = actionsLayout;
    this.copyButton = copyButton;
    this.shareButton = shareButton;
    this.saveTxtButton = saveTxtButton;
    this.saveSpButton = saveSpButton;
    this.saveXmlButton = saveXmlButton;
  }

  /** The name the screen code uses for loadingLayout. */
  @NonNull
  public LinearLayout getEmptyStateLayout() {
    return loadingLayout;
  }

  /** The name the screen code uses for emptyImage. */
  @NonNull
  public ImageView getIvEmptyState() {
    return emptyImage;
  }

  /** The name the screen code uses for statusText. */
  @NonNull
  public TextView getTvEmptyState() {
    return statusText;
  }

  /** The name the screen code uses for resultLayout. */
  @NonNull
  public LinearLayout getContentLayout() {
    return resultLayout;
  }

  /** The name the screen code uses for projectionText. */
  @NonNull
  public TextView getTvOutput() {
    return projectionText;
  }

  /** The name the screen code uses for copyButton. */
  @NonNull
  public Button getBtnCopy() {
    return copyButton;
  }

  /** The name the screen code uses for saveTxtButton. */
  @NonNull
  public Button getBtnSave() {
    return saveTxtButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that every field in this binding was found under.
    return rootView;
  }

  @NonNull
  public static DialogProj4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProj4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; the parent, if there is one, only supplies layout params
    // at this point.
    View root = inflater.inflate(R.layout.dialog_proj4, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProj4Binding bind(@NonNull View rootView) {
    // id always holds the id of the lookup tried most recently, so the code after the block can
    // name the missing view.
    int id;
    missingId: {
      // The include's root carries the titleBar id and is found as a plain View before it is
      // wrapped.
      id = R.id.titleBar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // If DialogTitleBarBinding.bind throws because the include lacks one of its views, the
      // exception passes through unchanged.
      DialogTitleBarBinding titleBar = DialogTitleBarBinding.bind(titleBarView);

      id = R.id.ivMiddleIcon;
      ImageView ivMiddleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleIcon == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so these ids are resolved within this
      // layout's tree.
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.convertButton;
      Button convertButton = ViewBindings.findChildViewById(rootView, id);
      if (convertButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.outputHeader;
      TextView outputHeader = ViewBindings.findChildViewById(rootView, id);
      if (outputHeader == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileType;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      // Other layouts use the id resultLayout too; the search stays inside this root, so only this
      // layout's view can match.
      id = R.id.resultLayout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.projectionText;
      TextView projectionText = ViewBindings.findChildViewById(rootView, id);
      if (projectionText == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.copyButton;
      Button copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.saveTxtButton;
      Button saveTxtButton = ViewBindings.findChildViewById(rootView, id);
      if (saveTxtButton == null) {
        break missingId;
      }

      id = R.id.saveSpButton;
      Button saveSpButton = ViewBindings.findChildViewById(rootView, id);
      if (saveSpButton == null) {
        break missingId;
      }

      id = R.id.saveXmlButton;
      Button saveXmlButton = ViewBindings.findChildViewById(rootView, id);
      if (saveXmlButton == null) {
        break missingId;
      }

      // All twenty views were found; the cast throws ClassCastException if the layout's root is
      // not a LinearLayout.
      return new DialogProj4Binding((LinearLayout) rootView, titleBar, ivMiddleIcon, input, convertButton, clearButton, loadingLayout, loadingBar, emptyImage, statusText, outputHeader, tvFileName, tvFileType, resultLayout, projectionText, actionsLayout, copyButton, shareButton, saveTxtButton, saveSpButton, saveXmlButton);
    }
    // Resolves the missing id to its full resource name, for example one ending in
    // id/saveXmlButton if that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown during bind, so a layout without a required view fails before any caller can touch a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
