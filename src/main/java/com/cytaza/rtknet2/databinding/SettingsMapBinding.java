/*
 * Binds the settings_map layout, which holds the radius multiplier row, its seek bar and four map
 * switches. inflate creates the tree without attaching it, optionally adds it to parent, then
 * calls bind. bind finds the six views beneath the root by id one after another and, at the first
 * one not found, throws a NullPointerException naming that id. The constructor stores whatever
 * views it is given, so the non-null guarantee comes from bind alone.
 */
package com.cytaza.rtknet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytaza.rtknet2.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Hand-written in the form of the view binding generator (there is no generator in this build).
 * Layout settings_map: coverage, radius multiplier, grouping, offices and dealers.
 */
public final class SettingsMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRadiusMultiplierText;

  @NonNull
  public final SeekBar sbRadiusMultiplier;

  @NonNull
  public final SwitchCompat ggsDealersOnMap;

  @NonNull
  public final SwitchCompat switchCoverage;

  @NonNull
  public final SwitchCompat groupLayer;

  @NonNull
  public final SwitchCompat ggsOnMap;

  public SettingsMapBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRadiusMultiplierText, @NonNull SeekBar sbRadiusMultiplier, @NonNull SwitchCompat ggsDealersOnMap, @NonNull SwitchCompat switchCoverage, @NonNull SwitchCompat groupLayer, @NonNull SwitchCompat ggsOnMap) {
    this.rootView = rootView;
    this.llRadiusMultiplierText = llRadiusMultiplierText;
    this.sbRadiusMultiplier = sbRadiusMultiplier;
    this.ggsDealersOnMap = ggsDealersOnMap;
    this.switchCoverage = switchCoverage;
    this.groupLayer = groupLayer;
    this.ggsOnMap = ggsOnMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // llRadiusMultiplierText is the LinearLayout under layout_opt_title, and sbRadiusMultiplier
      // is the SeekBar under seekbar_radius. A view of another class under either id fails with a
      // ClassCastException at the assignment rather than the missing-id exception.
      id = R.id.layout_opt_title;
      LinearLayout llRadiusMultiplierText = ViewBindings.findChildViewById(rootView, id);
      if (llRadiusMultiplierText == null) {
        break missingId;
      }

      id = R.id.seekbar_radius;
      SeekBar sbRadiusMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (sbRadiusMultiplier == null) {
        break missingId;
      }

      // The four switches come from switch_copy_position, switch_global_radius, switch_show_coords
      // and switch_toggle_satellites, in that order, into ggsDealersOnMap, switchCoverage,
      // groupLayer and ggsOnMap.
      id = R.id.switch_copy_position;
      SwitchCompat ggsDealersOnMap = ViewBindings.findChildViewById(rootView, id);
      if (ggsDealersOnMap == null) {
        break missingId;
      }

      id = R.id.switch_global_radius;
      SwitchCompat switchCoverage = ViewBindings.findChildViewById(rootView, id);
      if (switchCoverage == null) {
        break missingId;
      }

      id = R.id.switch_show_coords;
      SwitchCompat groupLayer = ViewBindings.findChildViewById(rootView, id);
      if (groupLayer == null) {
        break missingId;
      }

      id = R.id.switch_toggle_satellites;
      SwitchCompat ggsOnMap = ViewBindings.findChildViewById(rootView, id);
      if (ggsOnMap == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. No earlier step checks the class of rootView
      // before this cast.
      return new SettingsMapBinding((LinearLayout) rootView, llRadiusMultiplierText, sbRadiusMultiplier, ggsDealersOnMap, switchCoverage, groupLayer, ggsOnMap);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message reads like
    // "Missing required view with ID: <package>:id/seekbar_radius".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
