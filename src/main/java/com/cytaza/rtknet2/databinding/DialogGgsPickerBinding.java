/*
 * Binds the dialog_ggs_picker layout to typed fields. inflate creates the view tree and hands its
 * root to bind. bind looks up seven numbered checkboxes, a close button and a select-all checkbox
 * by id, in that order, and returns them with the LinearLayout root. Each field has the same name
 * as its id. bind throws NullPointerException naming the first id it cannot find.
 */
package com.cytaza.rtknet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytaza.rtknet2.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Hand-written in the form of the view binding generator (there is no generator in this build).
 * Layout dialog_ggs_picker.
 */
public final class DialogGgsPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * checkBox106 through checkBox112 are seven separate fields bound to the ids of the same names.
   * This class does not group them or link them to selectAllCheckBox.
   */
  @NonNull
  public final CheckBox checkBox106;

  @NonNull
  public final CheckBox checkBox107;

  @NonNull
  public final CheckBox checkBox108;

  @NonNull
  public final CheckBox checkBox109;

  @NonNull
  public final CheckBox checkBox110;

  @NonNull
  public final CheckBox checkBox111;

  @NonNull
  public final CheckBox checkBox112;

  /**
   * Must be an ImageButton in the layout; a view of another type under this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageButton closeButton;

  /**
   * Looked up last, so it is bound only after all seven numbered boxes and closeButton have been
   * found.
   */
  @NonNull
  public final CheckBox selectAllCheckBox;

  /**
   * Stores the views without checks. Only bind ensures each one is present, so a direct caller
   * must pass non-null views in this order.
   */
  public DialogGgsPickerBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox106, @NonNull CheckBox checkBox107, @NonNull CheckBox checkBox108, @NonNull CheckBox checkBox109, @NonNull CheckBox checkBox110, @NonNull CheckBox checkBox111, @NonNull CheckBox checkBox112, @NonNull ImageButton closeButton, @NonNull CheckBox selectAllCheckBox) {
    this.rootView = rootView;
    this.checkBox106 = checkBox106;
    this.checkBox107 = checkBox107;
    this.checkBox108 = checkBox108;
    this.checkBox109 = checkBox109;
    this.checkBox110 = checkBox110;
    this.checkBox111 = checkBox111;
    this.checkBox112 = checkBox112;
    this.closeButton = closeButton;
    this.selectAllCheckBox = selectAllCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGgsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root has no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGgsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_ggs_picker, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGgsPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so on break it names the view that came back null. For
    // example, a layout without checkBox110 passes checkBox106 through checkBox109 and reports
    // checkBox110.
    missingId: {
      id = R.id.checkBox106;
      CheckBox checkBox106 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox106 == null) {
        break missingId;
      }

      id = R.id.checkBox107;
      CheckBox checkBox107 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox107 == null) {
        break missingId;
      }

      id = R.id.checkBox108;
      CheckBox checkBox108 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox108 == null) {
        break missingId;
      }

      id = R.id.checkBox109;
      CheckBox checkBox109 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox109 == null) {
        break missingId;
      }

      id = R.id.checkBox110;
      CheckBox checkBox110 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox110 == null) {
        break missingId;
      }

      id = R.id.checkBox111;
      CheckBox checkBox111 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox111 == null) {
        break missingId;
      }

      id = R.id.checkBox112;
      CheckBox checkBox112 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox112 == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.selectAllCheckBox;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }
      // The cast needs a LinearLayout root; another root type throws ClassCastException.
      return new DialogGgsPickerBinding((LinearLayout) rootView, checkBox106, checkBox107, checkBox108, checkBox109, checkBox110, checkBox111, checkBox112, closeButton, selectAllCheckBox);
    }
    // getResourceName gives the id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
