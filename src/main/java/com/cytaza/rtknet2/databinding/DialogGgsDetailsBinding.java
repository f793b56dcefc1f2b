/*
 * Binds the dialog_ggs_details layout to typed fields. inflate creates the view tree and hands its
 * root to bind, which finds eighteen child views by id in a fixed order and passes them with the
 * root to the constructor. Field names and ids differ, so find a field's view through its id in
 * bind, not through its name. bind stops at the first id it cannot find and throws
 * NullPointerException naming that id, so it never returns a partial binding.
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
 * Layout dialog_ggs_details; the view ids keep the names GgsDetailsInflater looks up, the fields are
 * the names GgsFunction fills (also imported as app.databinding.GgsBinding). The constructor takes
 * the views in GgsDetailsInflater's order.
 */
public final class DialogGgsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with id btnCopyCoordinates. The two buttons below hold btnCopyCoordinatesEcef
   * (moreButton) and btnNavigateTo (copyButton).
   */
  @NonNull
  public final ImageButton detailsButton;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final ImageButton copyButton;

  /**
   * Holds the view with id ecefContainer. That view must be an ImageView, or the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * The text fields map to ids as follows: coordinatesView to tvCoordinates, regionView to
   * tvDistance, classView to tvICClass, nameView to tvName, and epsgView to tvNetworkMode.
   */
  @NonNull
  public final TextView coordinatesView;

  @NonNull
  public final TextView regionView;

  @NonNull
  public final TextView classView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView epsgView;

  /**
   * surveyYearView holds tvStatusGgs, levelingView holds tvStatusReceiverState, geographyView
   * holds tvStatusAntenna, and descriptionView holds tvStatusGridAlerts.
   */
  @NonNull
  public final TextView surveyYearView;

  @NonNull
  public final TextView levelingView;

  @NonNull
  public final TextView geographyView;

  @NonNull
  public final TextView descriptionView;

  /**
   * centerView holds tvCenter, ordinatesView holds tvEcef, indexView holds tvIndex, markView holds
   * tvMark, and signTypeView holds tvSign.
   */
  @NonNull
  public final TextView centerView;

  @NonNull
  public final TextView ordinatesView;

  @NonNull
  public final TextView indexView;

  @NonNull
  public final TextView markView;

  @NonNull
  public final TextView signTypeView;

  /**
   * Stores the views without checking them. Only bind ensures each one was found, so a direct
   * caller must pass non-null views in this parameter order.
   */
  public DialogGgsDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton detailsButton, @NonNull ImageButton moreButton, @NonNull ImageButton copyButton, @NonNull ImageView imageView, @NonNull TextView coordinatesView, @NonNull TextView regionView, @NonNull TextView classView, @NonNull TextView nameView, @NonNull TextView epsgView, @NonNull TextView surveyYearView, @NonNull TextView levelingView, @NonNull TextView geographyView, @NonNull TextView descriptionView, @NonNull TextView centerView, @NonNull TextView ordinatesView, @NonNull TextView indexView, @NonNull TextView markView, @NonNull TextView signTypeView) {
    this.rootView = rootView;
    this.detailsButton = detailsButton;
    this.moreButton = moreButton;
    this.copyButton = copyButton;
    this.imageView = imageView;
    this.coordinatesView = coordinatesView;
    this.regionView = regionView;
    this.classView = classView;
    this.nameView = nameView;
    this.epsgView = epsgView;
    this.surveyYearView = surveyYearView;
    this.levelingView = levelingView;
    this.geographyView = geographyView;
    this.descriptionView = descriptionView;
    this.centerView = centerView;
    this.ordinatesView = ordinatesView;
    this.indexView = indexView;
    this.markView = markView;
    this.signTypeView = signTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGgsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so the root gets no layout parameters from one and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGgsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root receives layout parameters from it. Attaching, if asked
    // for, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_ggs_details, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGgsDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before every lookup, so on break it still holds the id that came back
    // null. For example, if tvName is absent, the lookups for btnCopyCoordinates through tvICClass
    // succeed, and the message names tvName.
    missingId: {
      id = R.id.btnCopyCoordinates;
      ImageButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.btnCopyCoordinatesEcef;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.btnNavigateTo;
      ImageButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.ecefContainer;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvCoordinates;
      TextView coordinatesView = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesView == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView regionView = ViewBindings.findChildViewById(rootView, id);
      if (regionView == null) {
        break missingId;
      }

      id = R.id.tvICClass;
      TextView classView = ViewBindings.findChildViewById(rootView, id);
      if (classView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tvNetworkMode;
      TextView epsgView = ViewBindings.findChildViewById(rootView, id);
      if (epsgView == null) {
        break missingId;
      }

      id = R.id.tvStatusGgs;
      TextView surveyYearView = ViewBindings.findChildViewById(rootView, id);
      if (surveyYearView == null) {
        break missingId;
      }

      id = R.id.tvStatusReceiverState;
      TextView levelingView = ViewBindings.findChildViewById(rootView, id);
      if (levelingView == null) {
        break missingId;
      }

      id = R.id.tvStatusAntenna;
      TextView geographyView = ViewBindings.findChildViewById(rootView, id);
      if (geographyView == null) {
        break missingId;
      }

      id = R.id.tvStatusGridAlerts;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.tvCenter;
      TextView centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.tvEcef;
      TextView ordinatesView = ViewBindings.findChildViewById(rootView, id);
      if (ordinatesView == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView signTypeView = ViewBindings.findChildViewById(rootView, id);
      if (signTypeView == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogGgsDetailsBinding((LinearLayout) rootView, detailsButton, moreButton, copyButton, imageView, coordinatesView, regionView, classView, nameView, epsgView, surveyYearView, levelingView, geographyView, descriptionView, centerView, ordinatesView, indexView, markView, signTypeView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as the layout's id, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
