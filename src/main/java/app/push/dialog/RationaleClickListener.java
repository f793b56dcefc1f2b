/*
 * Click handler for the push notifications dialog's buttons, where action 0 declines and any other
 * value tries to obtain the notification permission. Declining makes the dialog cancelable, adds
 * one to the stored decline count and dismisses it. The other path uses the stored
 * "saved_rationale" flag together with the platform's current rationale answer to choose between a
 * runtime permission request and the system notification settings.
 */
package app.push.dialog;

import app.gnss.UsageCounter;
import app.platform.PlatformCompat;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import com.cytaza.rtknet2.push_notifications.ui.PushNotificationsDialog;

import app.permissions.ArrayValueCollector;

public final class RationaleClickListener implements View.OnClickListener {
    public final int action;
    public final PushNotificationsDialog dialog;

    public RationaleClickListener(PushNotificationsDialog pushNotificationsDialog, int action) {
        this.action = action;
        this.dialog = pushNotificationsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Dialog shownDialog = this.dialog.getDialog();
                if (shownDialog != null) {
                    shownDialog.setCancelable(true);
                }
                UsageCounter usageCounter = ((PushViewModel) ((kotlin.Lazy) this.dialog.viewModel).getValue()).settings.usageCounter;
                int declinedTimes = usageCounter.preferences.sharedPreferences.getInt("times_notifications_been_declined", 0);
                // A stored count of 4 becomes update(5, 0); a missing count is read as 0.
                usageCounter.update(declinedTimes + 1, 0);
                this.dialog.dismiss();
                break;
            }
            default: {
                // Below API 33 there is no runtime notification permission to request, so settings
                // are opened instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    boolean showRationale = PlatformCompat.shouldShowPostNotificationsRationale(this.dialog.requireActivity());
                    SharedPreferences preferences = ((PushViewModel) ((kotlin.Lazy) this.dialog.viewModel).getValue()).settings.usageCounter.preferences.sharedPreferences;
                    // A rationale was shown before but is no longer offered: the request can't be made again
                    if (preferences.getBoolean("saved_rationale", false) && !showRationale) {
                        this.dialog.openNotificationSettings(this.dialog.requireContext());
                    } else {
                        // Saving the current answer lets the next click tell a first request
                        // (false then false) from one made after a denial (true then false).
                        preferences.edit().putBoolean("saved_rationale", showRationale).apply();
                        ArrayValueCollector requester = this.dialog.permissionRequester;
                        if (requester != null) {
                            // Two PermissionRequestAction callbacks are passed: action 0 only
                            // closes the dialog, and action 1 also counts a decline.
                            requester.request("android.permission.POST_NOTIFICATIONS", new PermissionRequestAction(this.dialog, 0), new PermissionRequestAction(this.dialog, 1));
                        } else {
                            // Without a requester, settings are the only way left to enable
                            // notifications.
                            this.dialog.openNotificationSettings(this.dialog.requireContext());
                        }
                    }
                } else {
                    this.dialog.openNotificationSettings(this.dialog.requireContext());
                }
                break;
            }
        }
    }
}
