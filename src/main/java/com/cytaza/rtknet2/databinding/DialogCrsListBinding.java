/*
 * Binds the views of the dialog_crs_list layout: a title row, a search field, a list with an
 * empty-state text, a message area with image and text, a progress bar and an apply button.
 * inflate builds the view tree and passes its root to bind, which resolves twelve children by id
 * in a fixed order. bind either returns a binding holding all twelve or throws a
 * NullPointerException naming the first id it could not find. The root must be a LinearLayout,
 * since bind casts it before building the binding.
 */
package com.cytaza.rtknet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Layout dialog_crs_list.
 */
public final class DialogCrsListBinding implements ViewBinding {
  /**
   * Not looked up by id; getRoot hands back exactly this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final RecyclerView recyclerViewList;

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
   * Accepts any views without checking that they share a root or match the layout; bind is the
   * path that finds them all in one tree.
   */
  public DialogCrsListBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull TextView tvTitle, @NonNull Button btnClose, @NonNull View divider, @NonNull EditText etSearch, @NonNull TextView tvEmpty, @NonNull RecyclerView recyclerViewList, @NonNull LinearLayout messageLayout, @NonNull ImageView messageImage, @NonNull TextView txtMessage, @NonNull ProgressBar progressBar, @NonNull Button btnApply) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.btnClose = btnClose;
    this.divider = divider;
    this.etSearch = etSearch;
    this.tvEmpty = tvEmpty;
    this.recyclerViewList = recyclerViewList;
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
   * Same as inflating with a null parent and no attachment, so the root gets no parent layout
   * parameters.
   */
  @NonNull
  public static DialogCrsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that the call returns the layout root, which bind needs; the
    // parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.dialog_crs_list, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and each one is typed by its local variable. Here btnBack is taken
   * as a Button, while dialog_crs binds its btnBack as an ImageButton, so a layout change between
   * the two classes surfaces as ClassCastException.
   */
  @NonNull
  public static DialogCrsListBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the throw after the block can name the view that
    // stopped it.
    int id;
    // Any null result breaks out at once, so later views are never searched. Example: if etSearch
    // is absent, the four earlier views are found, id holds R.id.etSearch, and the message names
    // it.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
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

      // The cast assumes a LinearLayout root; another root class throws ClassCastException here.
      return new DialogCrsListBinding((LinearLayout) rootView, btnBack, tvTitle, btnClose, divider, etSearch, tvEmpty, recyclerViewList, messageLayout, messageImage, txtMessage, progressBar, btnApply);
    }
    // Builds a readable resource name from the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
