/*
 * Binds the title text and info button of the include_converters_toolbar layout. The converter
 * dialog bindings call bind on the include's root view, and inflate can build the toolbar
 * standalone. bind looks up both views in turn and throws on the first one missing.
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
 * Layout include_converters_toolbar: the title bar of the converter screens.
 */
public final class IncludeBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toolbarTitleTv;

  @NonNull
  public final ImageButton moreInfoIbut;

  /**
   * Does no checking; bind guarantees that both views are non-null.
   */
  public IncludeBinding(@NonNull LinearLayout rootView, @NonNull TextView toolbarTitleTv, @NonNull ImageButton moreInfoIbut) {
    this.rootView = rootView;
    this.toolbarTitleTv = toolbarTitleTv;
    this.moreInfoIbut = moreInfoIbut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; attaching needs attachToParent set and a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_converters_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBinding bind(@NonNull View rootView) {
    // id keeps the id of the last lookup, so the exception can name the view that was missing.
    int id;
    missingId: {
      id = R.id.toolbarTitleTv;
      TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // Reached only if the title text was found; the two views are always checked in this order.
      id = R.id.moreInfoIbut;
      ImageButton moreInfoIbut = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoIbut == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the include's root is a LinearLayout.
      return new IncludeBinding((LinearLayout) rootView, toolbarTitleTv, moreInfoIbut);
    }
    // For a missing info button, the resolved name ends in id/moreInfoIbut.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
