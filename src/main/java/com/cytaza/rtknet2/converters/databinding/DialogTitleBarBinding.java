/*
 * Binds the two views of the include_dialog_title_bar layout. DialogProj4Binding calls bind on the
 * root of its included title bar, and inflate is available to build the bar on its own. bind finds
 * the title text first and then the dismiss button, and throws on the first one that is missing.
 */
package com.cytaza.rtknet2.converters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytaza.rtknet2.R;

/**
 * Hand-written in the form of the view binding generator (there is no generator in this build).
 * Layout include_dialog_title_bar: title and close button of the SP and Proj4 screens.
 */
public final class DialogTitleBarBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final ImageButton btnDismissDialog;

  /**
   * Does no checking; bind ensures both views exist.
   */
  public DialogTitleBarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogTitle, @NonNull ImageButton btnDismissDialog) {
    this.rootView = rootView;
    this.tvDialogTitle = tvDialogTitle;
    this.btnDismissDialog = btnDismissDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the include's root, the same view the parent binding found by its titleBar id.
    return rootView;
  }

  @NonNull
  public static DialogTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; addView below attaches it only on request, and a request
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.include_dialog_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleBarBinding bind(@NonNull View rootView) {
    // id records the last lookup tried, so the message can name whichever view was missing.
    int id;
    missingId: {
      // findChildViewById searches only the views below the root, not the root itself.
      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.btnDismissDialog;
      ImageButton btnDismissDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDismissDialog == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogTitleBarBinding((LinearLayout) rootView, tvDialogTitle, btnDismissDialog);
    }
    // A missing dismiss button, for example, yields a resource name ending in id/btnDismissDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
