package com.cytaza.rtknet2.converters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytaza.rtknet2.R;

/**
 * Hand-written in the form of the view binding generator (there is no generator in this build).
 * Layout dialog_dd_dms; toolbar, butBack and coordinatesInput are the fragment's names for resultsCard, btnCancel and inputField.
 */
public final class DialogDdDmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final IncludeBinding resultsCard;

  @NonNull
  public final RecyclerView recycler;

  public DialogDdDmsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel, @NonNull EditText inputField, @NonNull IncludeBinding resultsCard, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.inputField = inputField;
    this.resultsCard = resultsCard;
    this.recycler = recycler;
  }

  /** A view of the layout that the screen shows or hides; looked up on each call. */
  @NonNull
  public TextView getInfoTv() {
    // These getters are not checked by bind. findViewById returns null when the layout lacks the
    // id, and it searches the tree again on every call.
    return rootView.findViewById(R.id.infoTv);
  }

  /** A view of the layout that the screen shows or hides; looked up on each call. */
  @NonNull
  public Button getConvertButton() {
    return rootView.findViewById(R.id.convertButton);
  }

  /** The name the screen code uses for resultsCard. */
  @NonNull
  public IncludeBinding getToolbar() {
    // Returns the same IncludeBinding object as resultsCard, not a copy.
    return resultsCard;
  }

  /** The name the screen code uses for btnCancel. */
  @NonNull
  public Button getButBack() {
    return btnCancel;
  }

  /** The name the screen code uses for inputField. */
  @NonNull
  public EditText getCoordinatesInput() {
    return inputField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDdDmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDdDmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so inflate returns the layout root, not the
    // parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_dd_dms, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDdDmsBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view breaks out of this block with id naming it. The order below decides
    // which id is reported.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // The include is found as a plain View and bound by IncludeBinding.bind for its own
      // children.
      id = R.id.resultsCard;
      View resultsCardView = ViewBindings.findChildViewById(rootView, id);
      if (resultsCardView == null) {
        break missingId;
      }
      IncludeBinding resultsCard = IncludeBinding.bind(resultsCardView);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogDdDmsBinding((ConstraintLayout) rootView, btnCancel, inputField, resultsCard, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the full resource, for example "com.cytaza.rtknet2:id/recycler".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
