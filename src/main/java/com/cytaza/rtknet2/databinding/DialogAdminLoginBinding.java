/*
 * Holds typed references to the views of dialog_admin_login and a nested IncludeBinding for its
 * title. The views are the login input, login and cancel buttons, the info, details and progress
 * layouts, the server RecyclerView and four text views. Screen code gets the binding either
 * through inflate, which inflates the layout and delegates to bind, or by calling bind on a tree
 * it already inflated. bind checks the ids in the same order the constructor takes them. It either
 * returns the complete binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.cytaza.rtknet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytaza.rtknet2.R;
import com.cytaza.rtknet2.databinding.IncludeBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import com.google.android.material.button.MaterialButton;

/**
 * Hand-written in the form of the view binding generator (there is no generator in this build).
 * Layout dialog_admin_login: the admin lookup of a customer login and the search history.
 */
public final class DialogAdminLoginBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText loginInput;

  /**
   * A binding rather than a view; bind builds it from the view found under R.id.title_layout.
   */
  @NonNull
  public final IncludeBinding titleLayout;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerServers;

  @NonNull
  public final TextView daysLeftText;

  @NonNull
  public final TextView tillText;

  @NonNull
  public final TextView lastText;

  @NonNull
  public final TextView userNameText;

  public DialogAdminLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText loginInput, @NonNull IncludeBinding titleLayout, @NonNull MaterialButton loginButton, @NonNull MaterialButton cancelButton, @NonNull LinearLayout infoLayout, @NonNull LinearLayout detailsLayout, @NonNull LinearLayout progressLayout, @NonNull RecyclerView recyclerServers, @NonNull TextView daysLeftText, @NonNull TextView tillText, @NonNull TextView lastText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.loginInput = loginInput;
    this.titleLayout = titleLayout;
    this.loginButton = loginButton;
    this.cancelButton = cancelButton;
    this.infoLayout = infoLayout;
    this.detailsLayout = detailsLayout;
    this.progressLayout = progressLayout;
    this.recyclerServers = recyclerServers;
    this.daysLeftText = daysLeftText;
    this.tillText = tillText;
    this.lastText = lastText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdminLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdminLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater returns the parent, and bind would
    // then search and cast the parent instead of the layout's root. The parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.dialog_admin_login, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which then requires a non-null parent, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdminLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup runs break missingId and jumps past this block to the throw; id still holds
    // that lookup's id.
    missingId: {
      id = R.id.login_input;
      EditText loginInput = ViewBindings.findChildViewById(rootView, id);
      if (loginInput == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Found as a plain View because the included layout gets its own binding on the next step.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The constructor receives this binding, not the View found above.
      IncludeBinding binding_titleLayout = IncludeBinding.bind(titleLayout);

      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recycler_servers;
      RecyclerView recyclerServers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerServers == null) {
        break missingId;
      }

      id = R.id.days_left_text;
      TextView daysLeftText = ViewBindings.findChildViewById(rootView, id);
      if (daysLeftText == null) {
        break missingId;
      }

      id = R.id.till_text;
      TextView tillText = ViewBindings.findChildViewById(rootView, id);
      if (tillText == null) {
        break missingId;
      }

      id = R.id.last_text;
      TextView lastText = ViewBindings.findChildViewById(rootView, id);
      if (lastText == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The cast is the only type check on the root: a root other than a LinearLayout fails with
      // ClassCastException.
      return new DialogAdminLoginBinding((LinearLayout) rootView, loginInput, binding_titleLayout, loginButton, cancelButton, infoLayout, detailsLayout, progressLayout, recyclerServers, daysLeftText, tillText, lastText, userNameText);
    }
    // Example: if login_input and title_layout are found but login_button is absent, id is
    // R.id.login_button here and the message names it in the form package:id/login_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
