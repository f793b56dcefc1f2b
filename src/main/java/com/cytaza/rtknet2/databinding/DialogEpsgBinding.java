/*
 * Binds the dialog_epsg layout: an input field, three buttons, an image, four linear layouts, a
 * progress bar, three text views and an included section wrapped in IncludeBinding, fourteen views
 * in all. inflate creates the tree and passes its root to bind, which resolves each view by id in
 * a fixed order. bind returns a full binding, or throws a NullPointerException naming the first
 * missing id. Ten getters return the same objects as ten of the fields under other names, so a
 * change made through either name reaches the same view. The other four views are reached only
 * through their fields.
 */
package com.cytaza.rtknet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytaza.rtknet2.R;

/**
 * Hand-written in the form of the view binding generator (there is no generator in this build).
 * Layout dialog_epsg; the fragment's names (searchInput, resultText...) are the same views under other names.
 */
public final class DialogEpsgBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root passed to bind, not a looked-up child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button epsgPart1BtnObtain;

  @NonNull
  public final Button epsgPart1BtnSend;

  @NonNull
  public final Button epsgPart2BtnObtain;

  @NonNull
  public final EditText epsgEtInputcode;

  /**
   * The binding of the included section, not a view; its root view comes from the
   * epsg_part0_include lookup in bind.
   */
  @NonNull
  public final IncludeBinding epsgPart0Include;

  @NonNull
  public final ImageView epsgImgClose;

  @NonNull
  public final LinearLayout epsgPart1LLBtn;

  @NonNull
  public final LinearLayout epsgPart1LLProgressUpdating;

  @NonNull
  public final LinearLayout epsgPart1LLResp;

  @NonNull
  public final LinearLayout epsgPart2LLResultFrame;

  @NonNull
  public final ProgressBar epsgPart1PB;

  @NonNull
  public final TextView epsgPart1TVResultEmpty;

  @NonNull
  public final TextView epsgPart1TVTitle;

  @NonNull
  public final TextView epsgPart2TVTitle;

  /**
   * Stores the views without checks. The getters below read these fields, so whatever is passed
   * here is also what the alias names return.
   */
  public DialogEpsgBinding(@NonNull LinearLayout rootView, @NonNull Button epsgPart1BtnObtain, @NonNull Button epsgPart1BtnSend, @NonNull Button epsgPart2BtnObtain, @NonNull EditText epsgEtInputcode, @NonNull IncludeBinding epsgPart0Include, @NonNull ImageView epsgImgClose, @NonNull LinearLayout epsgPart1LLBtn, @NonNull LinearLayout epsgPart1LLProgressUpdating, @NonNull LinearLayout epsgPart1LLResp, @NonNull LinearLayout epsgPart2LLResultFrame, @NonNull ProgressBar epsgPart1PB, @NonNull TextView epsgPart1TVResultEmpty, @NonNull TextView epsgPart1TVTitle, @NonNull TextView epsgPart2TVTitle) {
    this.rootView = rootView;
    this.epsgPart1BtnObtain = epsgPart1BtnObtain;
    this.epsgPart1BtnSend = epsgPart1BtnSend;
    this.epsgPart2BtnObtain = epsgPart2BtnObtain;
    this.epsgEtInputcode = epsgEtInputcode;
    this.epsgPart0Include = epsgPart0Include;
    this.epsgImgClose = epsgImgClose;
    this.epsgPart1LLBtn = epsgPart1LLBtn;
    this.epsgPart1LLProgressUpdating = epsgPart1LLProgressUpdating;
    this.epsgPart1LLResp = epsgPart1LLResp;
    this.epsgPart2LLResultFrame = epsgPart2LLResultFrame;
    this.epsgPart1PB = epsgPart1PB;
    this.epsgPart1TVResultEmpty = epsgPart1TVResultEmpty;
    this.epsgPart1TVTitle = epsgPart1TVTitle;
    this.epsgPart2TVTitle = epsgPart2TVTitle;
  }

  /** The name the screen code uses for epsgPart0Include. */
  @NonNull
  public IncludeBinding getToolbar() {
    // Returns the stored field itself, with no lookup or copy; the same holds for each alias
    // getter below.
    return epsgPart0Include;
  }

  /** The name the screen code uses for epsgEtInputcode. */
  @NonNull
  public EditText getSearchInput() {
    return epsgEtInputcode;
  }

  /** The name the screen code uses for epsgPart1BtnSend. */
  @NonNull
  public Button getSearchButton() {
    return epsgPart1BtnSend;
  }

  /** The name the screen code uses for epsgPart1PB. */
  @NonNull
  public ProgressBar getProgressBar() {
    return epsgPart1PB;
  }

  /** The name the screen code uses for epsgPart1LLResp. */
  @NonNull
  public LinearLayout getEmptyLayout() {
    // Mapping to keep in mind when editing: getEmptyLayout reads epsgPart1LLResp and getEmptyImage
    // reads epsgImgClose, so changes to those fields also change what the aliases return.
    return epsgPart1LLResp;
  }

  /** The name the screen code uses for epsgImgClose. */
  @NonNull
  public ImageView getEmptyImage() {
    return epsgImgClose;
  }

  /** The name the screen code uses for epsgPart1TVTitle. */
  @NonNull
  public TextView getEmptyText() {
    return epsgPart1TVTitle;
  }

  /** The name the screen code uses for epsgPart2LLResultFrame. */
  @NonNull
  public LinearLayout getResultLayout() {
    return epsgPart2LLResultFrame;
  }

  /** The name the screen code uses for epsgPart1TVResultEmpty. */
  @NonNull
  public TextView getResultTitle() {
    // getResultTitle reads epsgPart1TVResultEmpty, and getResultText below reads epsgPart2TVTitle.
    return epsgPart1TVResultEmpty;
  }

  /** The name the screen code uses for epsgPart2TVTitle. */
  @NonNull
  public TextView getResultText() {
    return epsgPart2TVTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEpsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters; attach stays false so the call returns the layout
   * root that bind needs.
   */
  @NonNull
  public static DialogEpsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_epsg, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants for one id, and the result is checked against its
   * local variable's type; a view of another class throws ClassCastException at the assignment.
   */
  @NonNull
  public static DialogEpsgBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it is the id reported in the exception.
    int id;
    // A null result breaks out at once, so the views after it are not searched. Example: if
    // epsg_part1_LL_Resp is absent, the eight lookups before it succeed, id holds that id, and the
    // message names it.
    missingId: {
      id = R.id.epsg_part1_Btn_Obtain;
      Button epsgPart1BtnObtain = ViewBindings.findChildViewById(rootView, id);
      if (epsgPart1BtnObtain == null) {
        break missingId;
      }

      id = R.id.epsg_part1_Btn_Send;
      Button epsgPart1BtnSend = ViewBindings.findChildViewById(rootView, id);
      if (epsgPart1BtnSend == null) {
        break missingId;
      }

      id = R.id.epsg_part2_Btn_Obtain;
      Button epsgPart2BtnObtain = ViewBindings.findChildViewById(rootView, id);
      if (epsgPart2BtnObtain == null) {
        break missingId;
      }

      id = R.id.epsg_et_Inputcode;
      EditText epsgEtInputcode = ViewBindings.findChildViewById(rootView, id);
      if (epsgEtInputcode == null) {
        break missingId;
      }

      id = R.id.epsg_part0_include;
      // The include is found as a plain view first, because its children are bound separately.
      View epsgPart0IncludeView = ViewBindings.findChildViewById(rootView, id);
      if (epsgPart0IncludeView == null) {
        break missingId;
      }
      // Runs only after the include view was found, so the remaining lookups follow it and a
      // failure inside IncludeBinding.bind comes before them.
      IncludeBinding epsgPart0Include = IncludeBinding.bind(epsgPart0IncludeView);

      id = R.id.epsg_img_Close;
      ImageView epsgImgClose = ViewBindings.findChildViewById(rootView, id);
      if (epsgImgClose == null) {
        break missingId;
      }

      id = R.id.epsg_part1_LL_Btn;
      LinearLayout epsgPart1LLBtn = ViewBindings.findChildViewById(rootView, id);
      if (epsgPart1LLBtn == null) {
        break missingId;
      }

      id = R.id.epsg_part1_LL_ProgressUpdating;
      LinearLayout epsgPart1LLProgressUpdating = ViewBindings.findChildViewById(rootView, id);
      if (epsgPart1LLProgressUpdating == null) {
        break missingId;
      }

      id = R.id.epsg_part1_LL_Resp;
      LinearLayout epsgPart1LLResp = ViewBindings.findChildViewById(rootView, id);
      if (epsgPart1LLResp == null) {
        break missingId;
      }

      id = R.id.epsg_part2_LL_ResultFrame;
      LinearLayout epsgPart2LLResultFrame = ViewBindings.findChildViewById(rootView, id);
      if (epsgPart2LLResultFrame == null) {
        break missingId;
      }

      id = R.id.epsg_part1_PB;
      ProgressBar epsgPart1PB = ViewBindings.findChildViewById(rootView, id);
      if (epsgPart1PB == null) {
        break missingId;
      }

      id = R.id.epsg_part1_TV_ResultEmpty;
      TextView epsgPart1TVResultEmpty = ViewBindings.findChildViewById(rootView, id);
      if (epsgPart1TVResultEmpty == null) {
        break missingId;
      }

      id = R.id.epsg_part1_TV_Title;
      TextView epsgPart1TVTitle = ViewBindings.findChildViewById(rootView, id);
      if (epsgPart1TVTitle == null) {
        break missingId;
      }

      id = R.id.epsg_part2_TV_Title;
      TextView epsgPart2TVTitle = ViewBindings.findChildViewById(rootView, id);
      if (epsgPart2TVTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogEpsgBinding((LinearLayout) rootView, epsgPart1BtnObtain, epsgPart1BtnSend, epsgPart2BtnObtain, epsgEtInputcode, epsgPart0Include, epsgImgClose, epsgPart1LLBtn, epsgPart1LLProgressUpdating, epsgPart1LLResp, epsgPart2LLResultFrame, epsgPart1PB, epsgPart1TVResultEmpty, epsgPart1TVTitle, epsgPart2TVTitle);
    }
    // getResourceName turns the id held at the break into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
