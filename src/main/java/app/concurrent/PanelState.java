/*
 * Plain mutable record of one window panel's state: its feature id, views, menus, presenter,
 * layout values and open or prepared flags. It has no logic, so callers must keep the fields
 * consistent with each other.
 */
package app.concurrent;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.ListMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;

public final class PanelState {
    public int background;
    public View createdPanelView;
    public DecorContentFrameLayout decorView;
    public int featureId;
    public Bundle frozenMenuState;
    public int gravity;
    public MenuBuilder iconMenu;
    public boolean isHandled;
    public boolean isOpen;
    public boolean isPlacedInWindow;
    public boolean isPrepared;
    public ContextThemeWrapper listMenuPresenterContext;
    public boolean refreshDecorView;
    public View shownPanelView;
    public ListMenuPresenter listMenuPresenter;
    public int windowAnimations;
}
