package app.concurrent;

import android.view.KeyEvent;

/**
 * The part of AppCompat's delegate that the panel frame and the night-mode trackers call back
 * into. AppCompatDelegateImpl keeps these members package-private, so the copies name them here.
 */
public interface DelegateOwner {
    boolean dispatchKeyEvent(KeyEvent keyEvent);

    void closePanel(PanelState panelState, boolean doCallback);

    PanelState getPanelState(int featureId);

    /**
     * Two flags: whether recreating is allowed and whether locales need updating.
     */
    boolean applyDayNight(boolean allowRecreation, boolean isLocalesUpdateNeeded);
}
