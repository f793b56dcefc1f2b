/*
 * Gives screen code typed references to the views of the dialog_dam_converter layout, so each view
 * is looked up once instead of on every use. A binding comes from inflate, which inflates the
 * layout and passes its root to bind, or from bind on a root that is already inflated. bind looks
 * up fifteen required views under the root in a fixed order and stops at the first one that is
 * missing. The toolbar include is wrapped in its own IncludeBinding. Six getters only return
 * fields that already exist, while four search the root again on each call.
 */
package com.cytaza.rtknet2.converters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytaza.rtknet2.R;

/**
 * Hand-written in the form of the view binding generator (there is no generator in this build).
 * Layout dialog_dam_converter; the fragment's names (toolbar, damIv, mainLl...) are the same views under other names.
 */
public final class DialogDamConverterBinding implements ViewBinding {
  /**
   * The inflated root, cast to ConstraintLayout in bind; getRoot returns it and the four lookup
   * getters search it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button checkButton;

  @NonNull
  public final Button xmlButton;

  @NonNull
  public final Button spButton;

  @NonNull
  public final Button txtButton;

  /**
   * Built by IncludeBinding.bind, so a title or info button missing inside the include already
   * fails while this binding is built.
   */
  @NonNull
  public final IncludeBinding fileLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final LinearLayout xmlRowLayout;

  @NonNull
  public final LinearLayout spRowLayout;

  @NonNull
  public final LinearLayout txtRowLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout outputLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView outputText;

  /**
   * Stores the views exactly as passed and checks none of them; only bind guarantees that each one
   * came from the layout and is non-null.
   */
  public DialogDamConverterBinding(@NonNull ConstraintLayout rootView, @NonNull Button checkButton, @NonNull Button xmlButton, @NonNull Button spButton, @NonNull Button txtButton, @NonNull IncludeBinding fileLayout, @NonNull ImageView statusIcon, @NonNull LinearLayout resultLayout, @NonNull LinearLayout xmlRowLayout, @NonNull LinearLayout spRowLayout, @NonNull LinearLayout txtRowLayout, @NonNull LinearLayout errorLayout, @NonNull LinearLayout outputLayout, @NonNull TextView errorText, @NonNull TextView fileNameText, @NonNull TextView outputText) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.xmlButton = xmlButton;
    this.spButton = spButton;
    this.txtButton = txtButton;
    this.fileLayout = fileLayout;
    this.statusIcon = statusIcon;
    this.resultLayout = resultLayout;
    this.xmlRowLayout = xmlRowLayout;
    this.spRowLayout = spRowLayout;
    this.txtRowLayout = txtRowLayout;
    this.errorLayout = errorLayout;
    this.outputLayout = outputLayout;
    this.errorText = errorText;
    this.fileNameText = fileNameText;
    this.outputText = outputText;
  }

  /** A view of the layout that the screen shows or hides; looked up on each call. */
  @NonNull
  public FrameLayout getDamFl() {
    // findViewById also matches rootView itself, unlike the ViewBindings lookups in bind, which
    // only search the views below it.
    return rootView.findViewById(R.id.damFl);
  }

  /** A view of the layout that the screen shows or hides; looked up on each call. */
  @NonNull
  public LinearLayout getMainErrorLl() {
    return rootView.findViewById(R.id.mainErrorLl);
  }

  /** A view of the layout that the screen shows or hides; looked up on each call. */
  @NonNull
  public ProgressBar getMainInitialLoadingPb() {
    return rootView.findViewById(R.id.mainInitialLoadingPb);
  }

  /** A view of the layout that the screen shows or hides; looked up on each call. */
  @NonNull
  public LinearLayout getMarkerLl() {
    return rootView.findViewById(R.id.markerLl);
  }

  /** The name the screen code uses for fileLayout. */
  @NonNull
  public IncludeBinding getToolbar() {
    return fileLayout;
  }

  /** The name the screen code uses for checkButton. */
  @NonNull
  public Button getOpenFromMemoryBut() {
    return checkButton;
  }

  /** The name the screen code uses for statusIcon. */
  @NonNull
  public ImageView getDamIv() {
    return statusIcon;
  }

  /** The name the screen code uses for errorLayout. */
  @NonNull
  public LinearLayout getMainLl() {
    return errorLayout;
  }

  /** The name the screen code uses for errorText. */
  @NonNull
  public TextView getMainTv() {
    return errorText;
  }

  /** The name the screen code uses for resultLayout. */
  @NonNull
  public LinearLayout getMainResultLl() {
    return resultLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind searched, so the fields are always descendants of this view.
    return rootView;
  }

  @NonNull
  public static DialogDamConverterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDamConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; passing parent still lets the inflater give the
    // root layout params of the parent's type.
    View root = inflater.inflate(R.layout.dialog_dam_converter, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDamConverterBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup tried, so after a break it names the view that was
    // missing.
    int id;
    // Every null lookup breaks out of this labelled block; only a run in which all fifteen lookups
    // succeed reaches the return inside it.
    missingId: {
      id = R.id.checkButton;
      // findChildViewById searches the views under rootView, never rootView itself.
      Button checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.xmlButton;
      Button xmlButton = ViewBindings.findChildViewById(rootView, id);
      if (xmlButton == null) {
        break missingId;
      }

      id = R.id.spButton;
      Button spButton = ViewBindings.findChildViewById(rootView, id);
      if (spButton == null) {
        break missingId;
      }

      id = R.id.txtButton;
      Button txtButton = ViewBindings.findChildViewById(rootView, id);
      if (txtButton == null) {
        break missingId;
      }

      id = R.id.fileLayout;
      // The include's own root carries the fileLayout id, so it is found here as a plain View and
      // only then wrapped.
      View fileLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (fileLayoutView == null) {
        break missingId;
      }
      // If the include lacks one of its views, IncludeBinding.bind throws its own exception naming
      // that view; nothing here catches it.
      IncludeBinding fileLayout = IncludeBinding.bind(fileLayoutView);

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.xmlRowLayout;
      LinearLayout xmlRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (xmlRowLayout == null) {
        break missingId;
      }

      id = R.id.spRowLayout;
      LinearLayout spRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (spRowLayout == null) {
        break missingId;
      }

      id = R.id.txtRowLayout;
      LinearLayout txtRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtRowLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.outputLayout;
      LinearLayout outputLayout = ViewBindings.findChildViewById(rootView, id);
      if (outputLayout == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.fileNameText;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.outputText;
      TextView outputText = ViewBindings.findChildViewById(rootView, id);
      if (outputText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogDamConverterBinding((ConstraintLayout) rootView, checkButton, xmlButton, spButton, txtButton, fileLayout, statusIcon, resultLayout, xmlRowLayout, spRowLayout, txtRowLayout, errorLayout, outputLayout, errorText, fileNameText, outputText);
    }
    // getResourceName returns the package-qualified name, so a missing outputText yields a name
    // ending in id/outputText.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this exception, a layout without a required view fails as soon as it is bound,
    // not later when one of the fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
