/*
 * Turns an inflated settings_admin view tree into one object whose fields reach the four admin
 * switches and the group title directly. Both inflate overloads inflate the layout and hand it to
 * bind. bind looks up each required child by id in a fixed order and stops at the first one that
 * is missing, so a binding exists only with every field set. The root LinearLayout fills both
 * rootView and adminLayout, so showing or hiding adminLayout acts on the whole section.
 */
package com.cytaza.rtknet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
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
 * Layout settings_admin: the admin section of the settings sheet, visible only to admins.
 */
public final class SettingsAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adminLayout;

  @NonNull
  public final SwitchCompat authCheck;

  @NonNull
  public final SwitchCompat showOffline;

  @NonNull
  public final SwitchCompat showFrogs;

  @NonNull
  public final SwitchCompat localNtp;

  @NonNull
  public final TextView title;

  public SettingsAdminBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adminLayout, @NonNull SwitchCompat authCheck, @NonNull SwitchCompat showOffline, @NonNull SwitchCompat showFrogs, @NonNull SwitchCompat localNtp, @NonNull TextView title) {
    this.rootView = rootView;
    this.adminLayout = adminLayout;
    this.authCheck = authCheck;
    this.showOffline = showOffline;
    this.showFrogs = showFrogs;
    this.localNtp = localNtp;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view. It is added
    // afterwards only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAdminBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so after a break id holds the first missing id
    // in this order. For example, if switch_barometer is absent, the message names it and
    // switch_fix_events is never checked.
    missingId: {
      // authCheck, showOffline, showFrogs and localNtp are read from switch_3d, switch_all_events,
      // switch_barometer and switch_fix_events in turn, so renaming either side means changing
      // this pairing.
      id = R.id.switch_3d;
      SwitchCompat authCheck = ViewBindings.findChildViewById(rootView, id);
      if (authCheck == null) {
        break missingId;
      }

      id = R.id.switch_all_events;
      SwitchCompat showOffline = ViewBindings.findChildViewById(rootView, id);
      if (showOffline == null) {
        break missingId;
      }

      id = R.id.switch_barometer;
      SwitchCompat showFrogs = ViewBindings.findChildViewById(rootView, id);
      if (showFrogs == null) {
        break missingId;
      }

      id = R.id.switch_fix_events;
      SwitchCompat localNtp = ViewBindings.findChildViewById(rootView, id);
      if (localNtp == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SettingsAdminBinding((LinearLayout) rootView, (LinearLayout) rootView, authCheck, showOffline, showFrogs, localNtp, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
