/*
 * Binds the dialog_settings layout to typed fields. bind looks up a close button and four included
 * sections, each with its own binding. It also finds two LinearLayout groups, whose children are
 * searched inside each group and wrapped in SettingsItemsBinding, and one more LinearLayout. It
 * returns them all with the ConstraintLayout root. Field names differ from ids, so match each
 * field to its view through bind. Lookup stops at the first missing id, including ids inside the
 * two groups, and bind throws NullPointerException naming it.
 */
package com.cytaza.rtknet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytaza.rtknet2.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import com.google.android.material.button.MaterialButton;

/**
 * Hand-written in the form of the view binding generator (there is no generator in this build).
 * Layout dialog_settings: the settings sheet. The map, app and admin sections are includes with
 * their own bindings; the theme icons (dark, light, system) and the version block (clear-cache
 * row, reset, version, coordinate-system label) are bound by position as SettingsItemsBinding groups.
 */
public final class DialogSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the MaterialButton with id btn_close.
   */
  @NonNull
  public final MaterialButton actionButton;

  /**
   * Binding of the include with id group_switches.
   */
  @NonNull
  public final SettingsAdminBinding adminSettings;

  /**
   * Binding of the include with id group_spinner.
   */
  @NonNull
  public final SettingsAppBinding appSettings;

  /**
   * Binding of the include with id group_length.
   */
  @NonNull
  public final IncludeBinding header;

  /**
   * Binding of the include with id group_options.
   */
  @NonNull
  public final SettingsMapBinding mapSettings;

  /**
   * Built from group_dq and four of its children; the constructor receives it as the
   * versionSection argument.
   */
  @NonNull
  public final SettingsItemsBinding versionSection;

  /**
   * Built from group_fabs and three ImageViews found inside it.
   */
  @NonNull
  public final SettingsItemsBinding iconSection;

  /**
   * Holds the LinearLayout with id main_layout.
   */
  @NonNull
  public final LinearLayout batteryOptimizationView;

  /**
   * Stores the bindings and views without checks. bind ensures each was found, so a direct caller
   * must pass them in this parameter order.
   */
  public DialogSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull SettingsAdminBinding adminSettings,
      @NonNull SettingsAppBinding appSettings, @NonNull IncludeBinding header,
      @NonNull SettingsMapBinding mapSettings, @NonNull SettingsItemsBinding versionSection,
      @NonNull SettingsItemsBinding iconSection, @NonNull LinearLayout batteryOptimizationView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.adminSettings = adminSettings;
    this.appSettings = appSettings;
    this.header = header;
    this.mapSettings = mapSettings;
    this.versionSection = versionSection;
    this.iconSection = iconSection;
    this.batteryOptimizationView = batteryOptimizationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is not attached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_settings, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so on break it names the view that was not found. For
    // example, if fab_position is missing, the error names fab_position even though group_fabs
    // itself was found.
    missingId: {
      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.group_switches;
      View groupSwitches = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitches == null) {
        break missingId;
      }
      // Each include is found as a plain View and then bound by its own binding class, which looks
      // up the include's children.
      SettingsAdminBinding binding_groupSwitches = SettingsAdminBinding.bind(groupSwitches);

      id = R.id.group_spinner;
      View groupSpinner = ViewBindings.findChildViewById(rootView, id);
      if (groupSpinner == null) {
        break missingId;
      }
      SettingsAppBinding binding_groupSpinner = SettingsAppBinding.bind(groupSpinner);

      id = R.id.group_length;
      View groupLength = ViewBindings.findChildViewById(rootView, id);
      if (groupLength == null) {
        break missingId;
      }
      IncludeBinding binding_groupLength = IncludeBinding.bind(groupLength);

      id = R.id.group_options;
      View groupOptions = ViewBindings.findChildViewById(rootView, id);
      if (groupOptions == null) {
        break missingId;
      }
      SettingsMapBinding binding_groupOptions = SettingsMapBinding.bind(groupOptions);

      id = R.id.group_dq;
      LinearLayout groupDq = ViewBindings.findChildViewById(rootView, id);
      if (groupDq == null) {
        break missingId;
      }
      id = R.id.layout_main_fab;
      // From here the search root is groupDq, so these ids must sit under group_dq. A view with
      // the same id elsewhere in the dialog is not found.
      LinearLayout layoutMainFab = ViewBindings.findChildViewById(groupDq, id);
      if (layoutMainFab == null) {
        break missingId;
      }
      id = R.id.main_fab_image;
      // main_fab_image is taken as a TextView, so the layout must declare it as one.
      TextView mainFabImage = ViewBindings.findChildViewById(groupDq, id);
      if (mainFabImage == null) {
        break missingId;
      }
      id = R.id.tv_main_fab_title;
      TextView tvMainFabTitle = ViewBindings.findChildViewById(groupDq, id);
      if (tvMainFabTitle == null) {
        break missingId;
      }
      id = R.id.tv_fab_title;
      TextView tvFabTitle = ViewBindings.findChildViewById(groupDq, id);
      if (tvFabTitle == null) {
        break missingId;
      }
      // Takes the group and its four found children plus a trailing 2, in this argument order.
      SettingsItemsBinding binding_groupDq =
          new SettingsItemsBinding(groupDq, layoutMainFab, mainFabImage, tvMainFabTitle, tvFabTitle, 2);

      id = R.id.group_fabs;
      LinearLayout groupFabs = ViewBindings.findChildViewById(rootView, id);
      if (groupFabs == null) {
        break missingId;
      }
      id = R.id.fab_message;
      // These three lookups search only under groupFabs.
      ImageView fabMessage = ViewBindings.findChildViewById(groupFabs, id);
      if (fabMessage == null) {
        break missingId;
      }
      id = R.id.fab_position;
      ImageView fabPosition = ViewBindings.findChildViewById(groupFabs, id);
      if (fabPosition == null) {
        break missingId;
      }
      id = R.id.fab_separator;
      ImageView fabSeparator = ViewBindings.findChildViewById(groupFabs, id);
      if (fabSeparator == null) {
        break missingId;
      }
      // Takes the group and three found children plus a trailing 3.
      SettingsItemsBinding binding_groupFabs = new SettingsItemsBinding(groupFabs, fabMessage, fabPosition, fabSeparator, 3);

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The eight arguments follow the constructor's
      // order: groupDq becomes versionSection and groupFabs becomes iconSection.
      return new DialogSettingsBinding((ConstraintLayout) rootView, btnClose, binding_groupSwitches,
          binding_groupSpinner, binding_groupLength, binding_groupOptions, binding_groupDq,
          binding_groupFabs, mainLayout);
    }
    // getResourceName gives the missing id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
