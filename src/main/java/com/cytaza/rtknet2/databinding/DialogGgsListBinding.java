package com.cytaza.rtknet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytaza.rtknet2.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Hand-written in the form of the view binding generator (there is no generator in this build).
 * Layout dialog_ggs_list. The one-letter fields are the names GgsListActions uses: b copy, c CSV,
 * d PDF, e TXT, g and i the empty state, h the list; the constructor takes them in
 * GgsListBindingInflater's order.
 */
public final class DialogGgsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final IncludeBinding toolbar;

  @NonNull
  public final ImageView g;

  @NonNull
  public final RecyclerView h;

  @NonNull
  public final TextView i;

  /**
   * The constructor is public, so callers can build this binding without the layout. Arguments
   * must follow the field order: rootView, then b, c, d, e, toolbar, g, h, i. Swapping two
   * TextViews still compiles but binds the wrong view.
   */
  public DialogGgsListBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton b, @NonNull TextView c, @NonNull TextView d, @NonNull TextView e, @NonNull IncludeBinding toolbar, @NonNull ImageView g, @NonNull RecyclerView h, @NonNull TextView i) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.toolbar = toolbar;
    this.g = g;
    this.h = h;
    this.i = i;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGgsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGgsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so parent only supplies layout params.
    // Attaching is done by hand below, so bind runs the same way in both cases. Passing true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_ggs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGgsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching. On break, the exception names the first view the layout
    // lacks, and views later in the order are never searched.
    missingId: {
      id = R.id.bt_convert_b;
      FloatingActionButton b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.tv_export_b;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.tv_export_db;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.tv_export_json;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // cv_convert is found as a plain View because it roots an include. IncludeBinding.bind then
      // checks that include's own children and can throw for them too.
      id = R.id.cv_convert;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeBinding binding_toolbar = IncludeBinding.bind(toolbar);

      id = R.id.cv_filter;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.title;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }
      // The cast needs the layout root to be a ConstraintLayout; any other root fails here with
      // ClassCastException.
      return new DialogGgsListBinding((ConstraintLayout) rootView, b, c, d, e, binding_toolbar, g, h, i);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
