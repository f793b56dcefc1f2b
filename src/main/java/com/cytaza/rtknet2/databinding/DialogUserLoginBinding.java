/*
 * Holds the views of the dialog_user_login layout as typed fields, so callers do not look them up
 * by id. inflate builds the view tree and hands its root to bind. bind finds each required view
 * below that root in a fixed order, binds the nested toolbar include through LayoutToolbarBinding,
 * and only then calls the private constructor. If any id finds nothing, bind throws a
 * NullPointerException that names the first such id, so no binding exists with a null field.
 */
package com.cytaza.rtknet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytaza.rtknet2.R;
import com.cytaza.rtknet2.databinding.LayoutToolbarBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import com.google.android.material.button.MaterialButton;

/**
 * Hand-written in the form of the view binding generator (there is no generator in this build).
 * Layout dialog_user_login: progress, login form with quick logins, commands and success panels.
 */
public final class DialogUserLoginBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout whose root is another class fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final Button btnLoginForm;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final EditText etLoginLogin;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final LinearLayout rlCommands;

  @NonNull
  public final LinearLayout rlLoginForm;

  @NonNull
  public final LinearLayout rlLoginSuccess;

  @NonNull
  public final LinearLayout rlProgress;

  /**
   * This field holds the nested binding of the toolbar include, not a view; its title is reached
   * as toolbar.tvToolbarTitle.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvLoginSuccess;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private DialogUserLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4, @NonNull MaterialButton btnClose, @NonNull Button btnLoginForm, @NonNull Button btnLogout, @NonNull EditText etLoginLogin, @NonNull EditText etLoginPassword, @NonNull LinearLayout rlCommands, @NonNull LinearLayout rlLoginForm, @NonNull LinearLayout rlLoginSuccess, @NonNull LinearLayout rlProgress, @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvLoginSuccess) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btnClose = btnClose;
    this.btnLoginForm = btnLoginForm;
    this.btnLogout = btnLogout;
    this.etLoginLogin = etLoginLogin;
    this.etLoginPassword = etLoginPassword;
    this.rlCommands = rlCommands;
    this.rlLoginForm = rlLoginForm;
    this.rlLoginSuccess = rlLoginSuccess;
    this.rlProgress = rlProgress;
    this.toolbar = toolbar;
    this.tvLoginSuccess = tvLoginSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, because with
    // attachToRoot true LayoutInflater.inflate returns the parent, while bind needs the layout
    // root. A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_user_login, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null one, this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still holding the id
    // just tried, and the code after the block turns that id into the error. Lookups run in field
    // order, so a layout lacking both btn3 and rlCommands reports btn3.
    missingId: {
      id = R.id.btn1;
      // findChildViewById searches the descendants of rootView, not rootView itself; the
      // assignment to Button means a view of another class under this id throws a
      // ClassCastException rather than yielding null.
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLoginForm;
      Button btnLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginForm == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.etLoginLogin;
      EditText etLoginLogin = ViewBindings.findChildViewById(rootView, id);
      if (etLoginLogin == null) {
        break missingId;
      }

      id = R.id.etLoginPassword;
      EditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.rlCommands;
      LinearLayout rlCommands = ViewBindings.findChildViewById(rootView, id);
      if (rlCommands == null) {
        break missingId;
      }

      id = R.id.rlLoginForm;
      LinearLayout rlLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginForm == null) {
        break missingId;
      }

      id = R.id.rlLoginSuccess;
      LinearLayout rlLoginSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginSuccess == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      LinearLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before tvLoginSuccess is looked up, so if the toolbar lacks
      // tvToolbarTitle, that id is reported from LayoutToolbarBinding.bind even when
      // tvLoginSuccess is also absent.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvLoginSuccess;
      TextView tvLoginSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSuccess == null) {
        break missingId;
      }

      return new DialogUserLoginBinding((LinearLayout) rootView, btn1, btn2, btn3, btn4, btnClose, btnLoginForm, btnLogout, etLoginLogin, etLoginPassword, rlCommands, rlLoginForm, rlLoginSuccess, rlProgress, binding_toolbar, tvLoginSuccess);
    }
    // getResourceName gives the name in package:type/entry form; for example, an absent logout
    // button gives a message ending in id/btnLogout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
