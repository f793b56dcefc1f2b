/*
 * Binds the dialog_converters_selector layout to seven LinearLayout fields, one per converter row.
 * The inflate methods inflate the layout without attaching it, optionally add it to the parent,
 * and hand the root to bind. bind looks up the rows in a fixed order. It returns the binding only
 * when all seven are present and otherwise throws, naming the first id it could not find.
 */
package com.cytaza.rtknet2.converters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytaza.rtknet2.R;

/**
 * Hand-written in the form of the view binding generator (there is no generator in this build).
 * Layout dialog_converters_selector: one row per converter.
 */
public final class DialogConvertersSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout exportLl;

  @NonNull
  public final LinearLayout mapLl;

  @NonNull
  public final LinearLayout prjcsLl;

  @NonNull
  public final LinearLayout spLl;

  @NonNull
  public final LinearLayout dddmsLl;

  @NonNull
  public final LinearLayout locLl;

  @NonNull
  public final LinearLayout damLl;

  /**
   * Each argument is stored as given. bind passes non-null views found under the root.
   */
  public DialogConvertersSelectorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout exportLl, @NonNull LinearLayout mapLl, @NonNull LinearLayout prjcsLl, @NonNull LinearLayout spLl, @NonNull LinearLayout dddmsLl, @NonNull LinearLayout locLl, @NonNull LinearLayout damLl) {
    this.rootView = rootView;
    this.exportLl = exportLl;
    this.mapLl = mapLl;
    this.prjcsLl = prjcsLl;
    this.spLl = spLl;
    this.dddmsLl = dddmsLl;
    this.locLl = locLl;
    this.damLl = damLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConvertersSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConvertersSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout, not the parent. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_converters_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConvertersSelectorBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the first row that was missing.
    missingId: {
      id = R.id.export_ll;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself.
      LinearLayout exportLl = ViewBindings.findChildViewById(rootView, id);
      if (exportLl == null) {
        break missingId;
      }

      id = R.id.map_ll;
      LinearLayout mapLl = ViewBindings.findChildViewById(rootView, id);
      if (mapLl == null) {
        break missingId;
      }

      id = R.id.prjcs_ll;
      LinearLayout prjcsLl = ViewBindings.findChildViewById(rootView, id);
      if (prjcsLl == null) {
        break missingId;
      }

      id = R.id.sp_ll;
      LinearLayout spLl = ViewBindings.findChildViewById(rootView, id);
      if (spLl == null) {
        break missingId;
      }

      id = R.id.dddms_ll;
      LinearLayout dddmsLl = ViewBindings.findChildViewById(rootView, id);
      if (dddmsLl == null) {
        break missingId;
      }

      id = R.id.loc_ll;
      LinearLayout locLl = ViewBindings.findChildViewById(rootView, id);
      if (locLl == null) {
        break missingId;
      }

      // dam_ll is checked last. If any earlier row is missing, this lookup is never reached.
      id = R.id.dam_ll;
      LinearLayout damLl = ViewBindings.findChildViewById(rootView, id);
      if (damLl == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout fails this cast with ClassCastException.
      return new DialogConvertersSelectorBinding((LinearLayout) rootView, exportLl, mapLl, prjcsLl, spLl, dddmsLl, locLl, damLl);
    }
    // Example: if export_ll is found but map_ll is not, id is R.id.map_ll and the message ends
    // with its resource name in the form com.cytaza.rtknet2:id/map_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
