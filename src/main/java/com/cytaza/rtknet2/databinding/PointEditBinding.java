/*
 * Holds typed references to the views of dialog_point_edit: the edit texts edPoint and
 * edDescription, five image views (ivBookmark, ivFlag, ivHeart, ivPin, ivStar), a cancel button
 * and coordinatesText. bind looks them up below the root in that fixed order and throws at the
 * first absent id. The inflate overloads create the layout and pass its root to bind. The public
 * constructor lets callers that already hold the views skip the lookups.
 */
package com.cytaza.rtknet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Layout dialog_point_edit (the code imports it as PointEditBinding); the constructor takes the views in PointEditInflater's order.
 */
public final class PointEditBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, as ViewBinding expects.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText edDescription;

  @NonNull
  public final EditText edPoint;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView coordinatesText;

  /**
   * No checks are made. The five ImageViews are adjacent, as are edDescription and edPoint, so a
   * swapped pair of the same type compiles and binds the wrong view; the order is edDescription
   * before edPoint and the images in alphabetical order.
   */
  public PointEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull EditText edDescription, @NonNull EditText edPoint, @NonNull ImageView ivBookmark, @NonNull ImageView ivFlag, @NonNull ImageView ivHeart, @NonNull ImageView ivPin, @NonNull ImageView ivStar, @NonNull TextView coordinatesText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.edDescription = edDescription;
    this.edPoint = edPoint;
    this.ivBookmark = ivBookmark;
    this.ivFlag = ivFlag;
    this.ivHeart = ivHeart;
    this.ivPin = ivPin;
    this.ivStar = ivStar;
    this.coordinatesText = coordinatesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated view, since true would return the parent.
    // parent still supplies the layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.dialog_point_edit, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups break to the throw at the first null, leaving id on the failed view. For
    // example, if btnCancel through ivHeart are found and ivPin is not, id is R.id.ivPin and the
    // exception names it; ivStar and coordinatesText are then never searched.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.edDescription;
      EditText edDescription = ViewBindings.findChildViewById(rootView, id);
      if (edDescription == null) {
        break missingId;
      }

      id = R.id.edPoint;
      EditText edPoint = ViewBindings.findChildViewById(rootView, id);
      if (edPoint == null) {
        break missingId;
      }

      id = R.id.ivBookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.coordinatesText;
      TextView coordinatesText = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesText == null) {
        break missingId;
      }
      // The cast happens last, so a root of another type throws ClassCastException only once every
      // child has been found.
      return new PointEditBinding((LinearLayout) rootView, btnCancel, edDescription, edPoint, ivBookmark, ivFlag, ivHeart, ivPin, ivStar, coordinatesText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
