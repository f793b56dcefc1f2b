/*
 * Binds the seven child views of the dialog_crs_selected layout: a name text, a progress bar, a
 * message text and four buttons. inflate creates the tree and passes its root to bind, which finds
 * the children by id in a fixed order. bind returns a binding once all seven are found, or throws
 * a NullPointerException naming the first id it could not find. The root must be a LinearLayout.
 */
package com.cytaza.rtknet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Layout dialog_crs_selected.
 */
public final class DialogCrsSelectedBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from the caller of bind, not from an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final Button messageButton;

  /**
   * No checks are made here; only bind ensures the views came from one layout root.
   */
  public DialogCrsSelectedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull ProgressBar progressBar, @NonNull TextView txtMessage, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull Button tertiaryButton, @NonNull Button messageButton) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.progressBar = progressBar;
    this.txtMessage = txtMessage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.messageButton = messageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout parameters apply.
   */
  @NonNull
  public static DialogCrsSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrsSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; with attach false the call returns the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.dialog_crs_selected, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under the id but of another class than the local variable's type fails with
   * ClassCastException at the assignment.
   */
  @NonNull
  public static DialogCrsSelectedBinding bind(@NonNull View rootView) {
    // Holds the id being resolved; after a break it is the id that was not found.
    int id;
    // The block either returns a binding or breaks to the throw. Example: if tertiaryButton is
    // absent, tvName through secondaryButton are found, id is R.id.tertiaryButton, and the message
    // names it.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiaryButton;
      Button tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.messageButton;
      Button messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogCrsSelectedBinding((LinearLayout) rootView, tvName, progressBar, txtMessage, primaryButton, secondaryButton, tertiaryButton, messageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
