package app.concurrent;

import android.os.Bundle;
import android.view.View;

import menu.MenuListPresenter;
import menu.PanelMenu;
import theme.ThemedContext;

/**
 * Plain mutable state for one panel's window, views and menu. Nothing here checks or guards its
 * fields.
 */
public final class PanelState {
    public int background;
    public View createdPanelView;
    public DecorContentFrameLayout decorView;
    public int featureId;
    public Bundle frozenMenuState;
    public int gravity;
    public PanelMenu iconMenu;
    public boolean isHandled;
    public boolean isOpen;
    public boolean isPlacedInWindow;
    public boolean isPrepared;
    public ThemedContext listMenuPresenterContext;
    public boolean refreshDecorView;
    public View shownPanelView;
    public MenuListPresenter listMenuPresenter;
    public int windowAnimations;
}
