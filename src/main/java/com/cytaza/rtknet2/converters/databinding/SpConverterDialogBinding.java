/*
 * Holds typed references to the root LinearLayout, to a nested DialogTitleBarBinding and to the
 * named children of dialog_sp_converter, so screen code never repeats view lookups. Callers either
 * use one of the two inflate overloads, which both end in bind, or call bind on a tree they
 * already inflated. bind looks up each child by id in a fixed order and builds the object only
 * when every lookup succeeded. Otherwise it throws a NullPointerException that names the first id
 * it could not find. The five alias getters hand out the same instances as the public fields.
 */
package com.cytaza.rtknet2.converters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytaza.rtknet2.R;

/**
 * Hand-written in the form of the view binding generator (there is no generator in this build).
 * Layout dialog_sp_converter; errorLayout, errorText, errorIcon and resultCard are the helpers' names for the placeholder and result views.
 */
public final class SpConverterDialogBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, the one member ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; bind builds it from the view found under R.id.titleBar.
   */
  @NonNull
  public final DialogTitleBarBinding titleBar;

  @NonNull
  public final Button btnUploadFile;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final LinearLayout placeholderLayout;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView previewTitle;

  @NonNull
  public final NestedScrollView previewScroll;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView exportTitle;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final Button exportXmlButton;

  @NonNull
  public final Button exportTxtButton;

  @NonNull
  public final Button exportBothButton;

  @NonNull
  public final Button btnShare;

  public SpConverterDialogBinding(@NonNull LinearLayout rootView, @NonNull DialogTitleBarBinding titleBar, @NonNull Button btnUploadFile, @NonNull ImageButton btnInfo, @NonNull LinearLayout mainLayout, @NonNull TextView tvFileName, @NonNull LinearLayout placeholderLayout, @NonNull ImageView ivPlaceholder, @NonNull TextView tvPlaceholder, @NonNull LinearLayout resultLayout, @NonNull TextView previewTitle, @NonNull NestedScrollView previewScroll, @NonNull TextView resultText, @NonNull LinearLayout detailsLayout, @NonNull TextView exportTitle, @NonNull LinearLayout actionsLayout, @NonNull Button exportXmlButton, @NonNull Button exportTxtButton, @NonNull Button exportBothButton, @NonNull Button btnShare) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.btnUploadFile = btnUploadFile;
    this.btnInfo = btnInfo;
    this.mainLayout = mainLayout;
    this.tvFileName = tvFileName;
    this.placeholderLayout = placeholderLayout;
    this.ivPlaceholder = ivPlaceholder;
    this.tvPlaceholder = tvPlaceholder;
    this.resultLayout = resultLayout;
    this.previewTitle = previewTitle;
    this.previewScroll = previewScroll;
    this.resultText = resultText;
    this.detailsLayout = detailsLayout;
    this.exportTitle = exportTitle;
    this.actionsLayout = actionsLayout;
    this.exportXmlButton = exportXmlButton;
    this.exportTxtButton = exportTxtButton;
    this.exportBothButton = exportBothButton;
    this.btnShare = btnShare;
  }

  /** The name the screen code uses for tvFileName. */
  @NonNull
  public TextView getFileNameText() {
    return tvFileName;
  }

  /** The name the screen code uses for placeholderLayout. */
  @NonNull
  public LinearLayout getErrorLayout() {
    // No new lookup is made, so visibility set through getErrorLayout and through
    // placeholderLayout acts on one and the same LinearLayout; the other alias getters work the
    // same way.
    return placeholderLayout;
  }

  /** The name the screen code uses for tvPlaceholder. */
  @NonNull
  public TextView getErrorText() {
    return tvPlaceholder;
  }

  /** The name the screen code uses for ivPlaceholder. */
  @NonNull
  public ImageView getErrorIcon() {
    return ivPlaceholder;
  }

  /** The name the screen code uses for resultLayout. */
  @NonNull
  public LinearLayout getResultCard() {
    return resultLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpConverterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater generates no layout params for the root from a
    // container; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpConverterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent instead of the layout's root, and bind would then search and cast the wrong view; the
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_sp_converter, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpConverterDialogBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when the block is left early it still holds the id of the
    // view that was not found.
    int id;
    // Every failed lookup breaks out of this labelled block to the lines after it; only a complete
    // set of views reaches the return inside.
    missingId: {
      id = R.id.titleBar;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no descendant has the id.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The included title bar is found as a plain View by its include id and only then turned
      // into its own binding.
      DialogTitleBarBinding titleBar = DialogTitleBarBinding.bind(titleBarView);

      id = R.id.btnUploadFile;
      Button btnUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadFile == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.placeholderLayout;
      LinearLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvPlaceholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.previewTitle;
      TextView previewTitle = ViewBindings.findChildViewById(rootView, id);
      if (previewTitle == null) {
        break missingId;
      }

      id = R.id.previewScroll;
      NestedScrollView previewScroll = ViewBindings.findChildViewById(rootView, id);
      if (previewScroll == null) {
        break missingId;
      }

      id = R.id.resultText;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.exportTitle;
      TextView exportTitle = ViewBindings.findChildViewById(rootView, id);
      if (exportTitle == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.exportXmlButton;
      Button exportXmlButton = ViewBindings.findChildViewById(rootView, id);
      if (exportXmlButton == null) {
        break missingId;
      }

      id = R.id.exportTxtButton;
      Button exportTxtButton = ViewBindings.findChildViewById(rootView, id);
      if (exportTxtButton == null) {
        break missingId;
      }

      id = R.id.exportBothButton;
      Button exportBothButton = ViewBindings.findChildViewById(rootView, id);
      if (exportBothButton == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The cast is checked only here: a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view error.
      return new SpConverterDialogBinding((LinearLayout) rootView, titleBar, btnUploadFile, btnInfo, mainLayout, tvFileName, placeholderLayout, ivPlaceholder, tvPlaceholder, resultLayout, previewTitle, previewScroll, resultText, detailsLayout, exportTitle, actionsLayout, exportXmlButton, exportTxtButton, exportBothButton, btnShare);
    }
    // Example: if every view up to previewScroll is present but resultText is absent, id is
    // R.id.resultText here and getResourceName yields a name of the form package:id/resultText for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
