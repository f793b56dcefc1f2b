package com.cytaza.rtknet2.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One binding for the two list rows PointListAdapter inflates: ggs_list_item (kind 0: title =
 * coordinates, subtitle = name) and point_item (kind 1: title = name, subtitle = description).
 * The adapter looks the views up itself and passes them in; the fields are read directly, also
 * from Java (PointViewHolder reads {@code root}).
 */
public final class MapControlsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton iconButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /** 0 for a GGS row, 1 for a user-point row. */
  public final int kind;

  public MapControlsBinding(@NonNull ConstraintLayout root, @NonNull ImageButton iconButton,
      @NonNull ImageView iconView, @NonNull TextView titleText, @NonNull TextView subtitleText,
      int kind) {
    this.root = root;
    this.iconButton = iconButton;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.kind = kind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
