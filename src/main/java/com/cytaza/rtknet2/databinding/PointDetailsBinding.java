/*
 * Holds typed references to the views of dialog_point_details: three image buttons, a marker image
 * and the text views pointLatLon, pointDate, pointDetails and pointName. bind finds them below the
 * root in a fixed order, stops at the first one absent, and only then wraps the root. inflate
 * creates the layout and hands its root to bind. The public constructor lets code that already
 * holds these views build a binding with no lookup at all.
 */
package com.cytaza.rtknet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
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
 * Layout dialog_point_details (the code imports it as PointDetailsBinding); the constructor takes the views in PointDetailsInflater's order.
 */
public final class PointDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton mapBtn;

  @NonNull
  public final ImageButton arrowBtn;

  @NonNull
  public final ImageButton deleteBtn;

  @NonNull
  public final ImageView markerImg;

  @NonNull
  public final TextView pointLatLon;

  @NonNull
  public final TextView pointDate;

  @NonNull
  public final TextView pointDetails;

  @NonNull
  public final TextView pointName;

  public PointDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton mapBtn, @NonNull ImageButton arrowBtn, @NonNull ImageButton deleteBtn, @NonNull ImageView markerImg, @NonNull TextView pointLatLon, @NonNull TextView pointDate, @NonNull TextView pointDetails, @NonNull TextView pointName) {
    this.rootView = rootView;
    this.mapBtn = mapBtn;
    this.arrowBtn = arrowBtn;
    this.deleteBtn = deleteBtn;
    this.markerImg = markerImg;
    this.pointLatLon = pointLatLon;
    this.pointDate = pointDate;
    this.pointDetails = pointDetails;
    this.pointName = pointName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater returns the parent, not the inflated
    // view. Attaching is done by addView below so that root is always the layout's own view.
    View root = inflater.inflate(R.layout.dialog_point_details, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break jumps past the return to the throw, with id still holding the id that failed. For
    // example, if mapBtn, arrowBtn and deleteBtn are found but markerImg is not, id is
    // R.id.markerImg and the message names it.
    missingId: {
      id = R.id.mapBtn;
      ImageButton mapBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapBtn == null) {
        break missingId;
      }

      id = R.id.arrowBtn;
      ImageButton arrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrowBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.markerImg;
      ImageView markerImg = ViewBindings.findChildViewById(rootView, id);
      if (markerImg == null) {
        break missingId;
      }

      id = R.id.pointLatLon;
      TextView pointLatLon = ViewBindings.findChildViewById(rootView, id);
      if (pointLatLon == null) {
        break missingId;
      }

      id = R.id.pointDate;
      TextView pointDate = ViewBindings.findChildViewById(rootView, id);
      if (pointDate == null) {
        break missingId;
      }

      id = R.id.pointDetails;
      TextView pointDetails = ViewBindings.findChildViewById(rootView, id);
      if (pointDetails == null) {
        break missingId;
      }

      id = R.id.pointName;
      TextView pointName = ViewBindings.findChildViewById(rootView, id);
      if (pointName == null) {
        break missingId;
      }
      // The cast comes after all eight lookups, so a non-LinearLayout root fails with
      // ClassCastException, not with the missing-view message.
      return new PointDetailsBinding((LinearLayout) rootView, mapBtn, arrowBtn, deleteBtn, markerImg, pointLatLon, pointDate, pointDetails, pointName);
    }
    // getResourceName gives the full name in package:type/entry form, so the message identifies
    // the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
