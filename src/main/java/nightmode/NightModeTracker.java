package nightmode;

import android.content.IntentFilter;

import app.concurrent.DelegateOwner;

/**
 * AppCompat's internal auto night-mode manager (AppCompatDelegateImpl.AutoNightModeManager), as the
 * copied NightModeReceiver extends it: the delegate it reports to and the three members it overrides.
 */
public abstract class NightModeTracker {
    /**
     * This is final and fixed at construction, so subclasses report to this delegate and never
     * replace it.
     */
    protected final DelegateOwner delegateOwner;

    protected NightModeTracker(DelegateOwner delegateOwner) {
        this.delegateOwner = delegateOwner;
    }

    public abstract IntentFilter getIntentFilter();

    public abstract int computeNightMode();

    public abstract void refresh();
}
