/*
 * Holds direct references to the views of the dialog_crs layout so callers reach them without
 * repeated lookups. A binding comes from inflate, which inflates the layout and passes its root to
 * bind, or from bind alone on a root that already exists. bind looks up twelve child views by id
 * in a fixed order and builds the binding only when every one is found. The first absent id stops
 * the search and is named in a NullPointerException. Fields are final, so a binding keeps pointing
 * at the views of the one tree it was made from.
 */
package com.cytaza.rtknet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytaza.rtknet2.R;

/**
 * Hand-written in the form of the view binding generator (there is no generator in this build).
 * Layout dialog_crs.
 */
public final class DialogCrsBinding implements ViewBinding {
  /**
   * The layout's root, taken as given by bind rather than found by id; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvCrsName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button btnApply;

  /**
   * Stores the views as given, without checks. Going through bind is what ensures every argument
   * was found under one root; calling this directly leaves that to the caller.
   */
  public DialogCrsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull TextView tvTitle, @NonNull ImageButton btnSearch, @NonNull Button btnClose, @NonNull View divider, @NonNull TextView tvCrsName, @NonNull RecyclerView recyclerView, @NonNull LinearLayout messageLayout, @NonNull ImageView messageImage, @NonNull TextView txtMessage, @NonNull ProgressBar progressBar, @NonNull Button btnApply) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.btnSearch = btnSearch;
    this.btnClose = btnClose;
    this.divider = divider;
    this.tvCrsName = tvCrsName;
    this.recyclerView = recyclerView;
    this.messageLayout = messageLayout;
    this.messageImage = messageImage;
    this.txtMessage = txtMessage;
    this.progressBar = progressBar;
    this.btnApply = btnApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout parameters from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static DialogCrsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout parameters from it
    // while the flag below decides attachment. Inflating with true would return the parent instead
    // of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_crs, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants for the id. A view whose class differs from the
   * declared local type fails with ClassCastException at the assignment.
   */
  @NonNull
  public static DialogCrsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found, and the error reports that id.
    int id;
    // Breaking out of this labelled block is the only path to the throw below; reaching its end
    // returns a full binding. Example: btnBack is found, tvTitle is absent, id is R.id.tvTitle
    // when the block breaks, and the message names that resource.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvCrsName;
      TextView tvCrsName = ViewBindings.findChildViewById(rootView, id);
      if (tvCrsName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.messageImage;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even after every
      // child was found.
      return new DialogCrsBinding((LinearLayout) rootView, btnBack, tvTitle, btnSearch, btnClose, divider, tvCrsName, recyclerView, messageLayout, messageImage, txtMessage, progressBar, btnApply);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
