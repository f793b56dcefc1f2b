package com.cytaza.rtknet2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cytaza.rtknet2.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * One binding for the two list rows PointListAdapter inflates: ggs_list_item (kind 0: title =
 * coordinates, subtitle = name) and point_item (kind 1: title = name, subtitle = description).
 * The adapter looks the views up itself and passes them in; the fields are read directly, also
 * from Java (PointViewHolder reads {@code root}).
 *
 * <p>Kind 2 is the map screen's top-end controls (layout map_controls, included in main): the
 * admin's offline-list button and login-check button (text buttons with their placeholder as
 * icon), and the weather chip (text and icon). It is made by {@link #inflate} / {@link #bind};
 * the row views then point at the same views (iconView = weather icon, titleText = subtitleText
 * = weather text; iconButton is null, the offline button being a text button). The map fields
 * are null in the two list kinds.
 */
public final class MapControlsBinding implements ViewBinding {
  /**
   * PointViewHolder reads root directly, and getRoot() returns the same object.
   */
  @NonNull
  public final ConstraintLayout root;

  /** The row's menu button; null in the map controls. */
  public final ImageButton iconButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /** 0 for a GGS row, 1 for a user-point row, 2 for the map controls. */
  public final int kind;

  /** Map controls: opens the list of offline stations (admins). */
  public final MaterialButton offlineView;

  /** Map controls: the admin's login check. */
  public final ExtendedFloatingActionButton fab;

  /** Map controls: the temperature at the user's location. */
  public final TextView weatherView;

  /** Map controls: the weather icon beside the temperature. */
  public final ImageView weatherIcon;

  /**
   * List-row constructor for kinds 0 and 1; the four map fields stay null, so code reading them
   * must check kind first.
   */
  public MapControlsBinding(@NonNull ConstraintLayout root, @NonNull ImageButton iconButton,
      @NonNull ImageView iconView, @NonNull TextView titleText, @NonNull TextView subtitleText,
      int kind) {
    this.root = root;
    this.iconButton = iconButton;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.kind = kind;
    this.offlineView = null;
    this.fab = null;
    this.weatherView = null;
    this.weatherIcon = null;
  }

  /**
   * Map-controls constructor, reached only from bind; kind is always 2. titleText and subtitleText
   * are the same TextView as weatherView, so text set through either overwrites the other, and
   * iconView is weatherIcon.
   */
  private MapControlsBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton offlineView,
      @NonNull ExtendedFloatingActionButton fab, @NonNull TextView weatherView,
      @NonNull ImageView weatherIcon) {
    this.root = root;
    this.iconButton = null;
    this.iconView = weatherIcon;
    this.titleText = weatherView;
    this.subtitleText = weatherView;
    this.kind = 2;
    this.offlineView = offlineView;
    this.fab = fab;
    this.weatherView = weatherView;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MapControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates map_controls, so inflate and bind only ever produce kind 2; list rows must
    // go through the public constructor.
    View root = inflater.inflate(R.layout.map_controls, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapControlsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run offline_view, fab, weather_view, weather_icon; the first null breaks out with id
    // still set to it, and the exception names that view.
    missingId: {
      id = R.id.offline_view;
      MaterialButton offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }
      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      id = R.id.weather_view;
      TextView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }
      id = R.id.weather_icon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }
      // The root of map_controls must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new MapControlsBinding((ConstraintLayout) rootView, offlineView, fab, weatherView,
          weatherIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
