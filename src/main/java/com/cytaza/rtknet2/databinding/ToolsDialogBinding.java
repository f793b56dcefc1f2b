/*
 * Binds the dialog_tools layout, a LinearLayout of seventeen tool rows, each itself a
 * LinearLayout. The inflate overloads inflate the layout detached, add it to parent only when
 * asked, and pass it to bind. bind searches beneath the root for each row id in the order the
 * fields are declared and gives up at the first that is missing, so a returned binding always
 * holds all seventeen rows. The binding keeps no state beyond these view references.
 */
package com.cytaza.rtknet2.databinding;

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
 * Layout dialog_tools: one row per tool.
 */
public final class ToolsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstActionItem;

  @NonNull
  public final LinearLayout secondActionItem;

  @NonNull
  public final LinearLayout thirdActionItem;

  @NonNull
  public final LinearLayout sendLocationItem;

  @NonNull
  public final LinearLayout informationItem;

  @NonNull
  public final LinearLayout userPortItem;

  @NonNull
  public final LinearLayout userLoginItem;

  @NonNull
  public final LinearLayout pointListItem;

  @NonNull
  public final LinearLayout settingsItem;

  @NonNull
  public final LinearLayout aboutItem;

  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final LinearLayout convertersItem;

  @NonNull
  public final LinearLayout ggsListItem;

  @NonNull
  public final LinearLayout epsgItem;

  @NonNull
  public final LinearLayout quavetoItem;

  @NonNull
  public final LinearLayout dealerListItem;

  @NonNull
  public final LinearLayout geomagneticItem;

  /**
   * All eighteen parameters share the type LinearLayout, so the compiler cannot catch two
   * arguments passed in the wrong order. The order here must match both the field list and the
   * call at the end of bind.
   */
  public ToolsDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstActionItem, @NonNull LinearLayout secondActionItem, @NonNull LinearLayout thirdActionItem, @NonNull LinearLayout sendLocationItem, @NonNull LinearLayout informationItem, @NonNull LinearLayout userPortItem, @NonNull LinearLayout userLoginItem, @NonNull LinearLayout pointListItem, @NonNull LinearLayout settingsItem, @NonNull LinearLayout aboutItem, @NonNull LinearLayout listItem, @NonNull LinearLayout convertersItem, @NonNull LinearLayout ggsListItem, @NonNull LinearLayout epsgItem, @NonNull LinearLayout quavetoItem, @NonNull LinearLayout dealerListItem, @NonNull LinearLayout geomagneticItem) {
    this.rootView = rootView;
    this.firstActionItem = firstActionItem;
    this.secondActionItem = secondActionItem;
    this.thirdActionItem = thirdActionItem;
    this.sendLocationItem = sendLocationItem;
    this.informationItem = informationItem;
    this.userPortItem = userPortItem;
    this.userLoginItem = userLoginItem;
    this.pointListItem = pointListItem;
    this.settingsItem = settingsItem;
    this.aboutItem = aboutItem;
    this.listItem = listItem;
    this.convertersItem = convertersItem;
    this.ggsListItem = ggsListItem;
    this.epsgItem = epsgItem;
    this.quavetoItem = quavetoItem;
    this.dealerListItem = dealerListItem;
    this.geomagneticItem = geomagneticItem;
  }

  /**
   * Returns the same root that bind cast, which is the view to attach when inflate was called
   * without a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the tree while still using parent for layout
    // parameters. addView follows only for attachToParent true, which therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error code with break, after
    // id has been set. For example, if settings_item is missing, the eight rows before it are
    // found, the break leaves with id equal to R.id.settings_item, and the remaining eight rows
    // are never searched.
    missingId: {
      // Since the lookups stop at the first gap, a missing first_action_item means no later row is
      // searched, so the error never shows whether others are missing too.
      id = R.id.first_action_item;
      // findChildViewById takes its type from the variable, so a view under this id that is not a
      // LinearLayout throws a ClassCastException here rather than reaching the missing-id path.
      LinearLayout firstActionItem = ViewBindings.findChildViewById(rootView, id);
      if (firstActionItem == null) {
        break missingId;
      }

      id = R.id.second_action_item;
      LinearLayout secondActionItem = ViewBindings.findChildViewById(rootView, id);
      if (secondActionItem == null) {
        break missingId;
      }

      id = R.id.third_action_item;
      LinearLayout thirdActionItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdActionItem == null) {
        break missingId;
      }

      id = R.id.send_location_item;
      LinearLayout sendLocationItem = ViewBindings.findChildViewById(rootView, id);
      if (sendLocationItem == null) {
        break missingId;
      }

      id = R.id.information_item;
      LinearLayout informationItem = ViewBindings.findChildViewById(rootView, id);
      if (informationItem == null) {
        break missingId;
      }

      id = R.id.user_port_item;
      LinearLayout userPortItem = ViewBindings.findChildViewById(rootView, id);
      if (userPortItem == null) {
        break missingId;
      }

      id = R.id.user_login_item;
      LinearLayout userLoginItem = ViewBindings.findChildViewById(rootView, id);
      if (userLoginItem == null) {
        break missingId;
      }

      id = R.id.point_list_item;
      LinearLayout pointListItem = ViewBindings.findChildViewById(rootView, id);
      if (pointListItem == null) {
        break missingId;
      }

      id = R.id.settings_item;
      LinearLayout settingsItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsItem == null) {
        break missingId;
      }

      id = R.id.about_item;
      LinearLayout aboutItem = ViewBindings.findChildViewById(rootView, id);
      if (aboutItem == null) {
        break missingId;
      }

      id = R.id.list_item;
      LinearLayout listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.converters_item;
      LinearLayout convertersItem = ViewBindings.findChildViewById(rootView, id);
      if (convertersItem == null) {
        break missingId;
      }

      id = R.id.ggs_list_item;
      LinearLayout ggsListItem = ViewBindings.findChildViewById(rootView, id);
      if (ggsListItem == null) {
        break missingId;
      }

      id = R.id.epsg_item;
      LinearLayout epsgItem = ViewBindings.findChildViewById(rootView, id);
      if (epsgItem == null) {
        break missingId;
      }

      id = R.id.quaveto_item;
      LinearLayout quavetoItem = ViewBindings.findChildViewById(rootView, id);
      if (quavetoItem == null) {
        break missingId;
      }

      id = R.id.dealer_list_item;
      LinearLayout dealerListItem = ViewBindings.findChildViewById(rootView, id);
      if (dealerListItem == null) {
        break missingId;
      }

      id = R.id.geomagnetic_item;
      LinearLayout geomagneticItem = ViewBindings.findChildViewById(rootView, id);
      if (geomagneticItem == null) {
        break missingId;
      }

      // Every row variable is non-null at this point. The root is cast without a check, so a root
      // that is not a LinearLayout fails here with a ClassCastException.
      return new ToolsDialogBinding((LinearLayout) rootView, firstActionItem, secondActionItem, thirdActionItem, sendLocationItem, informationItem, userPortItem, userLoginItem, pointListItem, settingsItem, aboutItem, listItem, convertersItem, ggsListItem, epsgItem, quavetoItem, dealerListItem, geomagneticItem);
    }
    // getResourceName expands the numeric id into its package:type/entry name, so the message
    // names the row that was absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
