/*
 * Records two usage counters in the SharedPreferences of NotificationPrefs.
 */
package app.gnss;

import android.content.Context;

import app.prefs.NotificationPrefs;

public final class UsageCounter {
    public final NotificationPrefs
    preferences;
    public final Context context;

    public UsageCounter(
            final Context context, final NotificationPrefs preferences) {
        super();
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * n goes under the declined-notifications key and n2 under the app-opened key. Each uses its
     * own editor and apply, so they are two separate writes.
     */
    public final void update(final int n, final int n2) {
        preferences.sharedPreferences.edit().putInt("times_notifications_been_declined", n).apply();
        preferences.sharedPreferences.edit().putInt("times_app_has_been_opened", n2).apply();
    }
}
