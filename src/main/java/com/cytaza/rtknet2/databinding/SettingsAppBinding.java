/*
 * Binds the settings_app layout. The inflate overloads build the view tree and pass it to bind,
 * which finds the language spinner and four switches below the root by id and stops at the first
 * one absent. The root must be a LinearLayout, since bind casts it without a check. Because the
 * constructor takes views that are already found, a caller holding them can also build a binding
 * without any lookup.
 */
package com.cytaza.rtknet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
 * Layout settings_app: language, weather, haptic, orientation lock and keep-screen-on.
 */
public final class SettingsAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final SwitchCompat weatherFlow;

  @NonNull
  public final SwitchCompat haptic;

  @NonNull
  public final SwitchCompat orientationLock;

  @NonNull
  public final SwitchCompat screenOnLock;

  public SettingsAppBinding(@NonNull LinearLayout rootView, @NonNull Spinner languageSpinner, @NonNull SwitchCompat weatherFlow, @NonNull SwitchCompat haptic, @NonNull SwitchCompat orientationLock, @NonNull SwitchCompat screenOnLock) {
    this.rootView = rootView;
    this.languageSpinner = languageSpinner;
    this.weatherFlow = weatherFlow;
    this.haptic = haptic;
    this.orientationLock = orientationLock;
    this.screenOnLock = screenOnLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only read for layout parameters here. With attachToParent true the view is added
    // by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.settings_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // languageSpinner comes from spinner_radius. weatherFlow, haptic, orientationLock and
      // screenOnLock come from switch_to_audio, switch_to_auto_eq, switch_to_columns and
      // switch_to_credits in turn, so a layout edit must keep those ids.
      id = R.id.spinner_radius;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.switch_to_audio;
      SwitchCompat weatherFlow = ViewBindings.findChildViewById(rootView, id);
      if (weatherFlow == null) {
        break missingId;
      }

      id = R.id.switch_to_auto_eq;
      SwitchCompat haptic = ViewBindings.findChildViewById(rootView, id);
      if (haptic == null) {
        break missingId;
      }

      id = R.id.switch_to_columns;
      SwitchCompat orientationLock = ViewBindings.findChildViewById(rootView, id);
      if (orientationLock == null) {
        break missingId;
      }

      id = R.id.switch_to_credits;
      SwitchCompat screenOnLock = ViewBindings.findChildViewById(rootView, id);
      if (screenOnLock == null) {
        break missingId;
      }

      return new SettingsAppBinding((LinearLayout) rootView, languageSpinner, weatherFlow, haptic, orientationLock, screenOnLock);
    }
    // id still holds the value set just before the failed lookup, so the message names that one
    // view. For example, it names switch_to_columns when orientationLock is missing and the three
    // views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
