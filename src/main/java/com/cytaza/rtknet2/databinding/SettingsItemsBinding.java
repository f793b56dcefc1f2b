package com.cytaza.rtknet2.databinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A group of three views of the settings sheet bound by position (first, second, third item):
 * the theme icons (dark, light, system; kind 3) and the version block (clear-cache row, reset,
 * version; kind 2). The version block also carries the coordinate-system label, which the icon
 * group leaves null. Built by DialogSettingsBinding.bind.
 */
public final class SettingsItemsBinding implements ViewBinding {
  /**
   * The group is kept as a ViewGroup, not as one of the three items.
   */
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final View firstItem;

  @NonNull
  public final View secondItem;

  @NonNull
  public final View thirdItem;

  /**
   * Only the version block passes a label; it stays null for the icon group.
   */
  @Nullable
  public final View coordinateSystemView;

  /**
   * Tells callers which group this is, since the three positional fields mean different views in
   * each.
   */
  public final int kind;

  public SettingsItemsBinding(@NonNull ViewGroup rootView, @NonNull View firstItem,
      @NonNull View secondItem, @NonNull View thirdItem, @Nullable View coordinateSystemView,
      int kind) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.coordinateSystemView = coordinateSystemView;
    this.kind = kind;
  }

  /**
   * For groups without a coordinate-system label; it passes null for coordinateSystemView.
   */
  public SettingsItemsBinding(@NonNull ViewGroup rootView, @NonNull View firstItem,
      @NonNull View secondItem, @NonNull View thirdItem, int kind) {
    this(rootView, firstItem, secondItem, thirdItem, null, kind);
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }
}
