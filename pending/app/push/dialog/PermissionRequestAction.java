package app.push.dialog;

import android.app.Dialog;

import com.cytaza.rtknet2.push_notifications.ui.PushNotificationsDialog;

import app.gnss.UsageCounter;
import r6.r_2;

public final class PermissionRequestAction implements F6.a_2 {
    public final int action;
    public final PushNotificationsDialog dialog;

    public PermissionRequestAction(PushNotificationsDialog pushNotificationsDialog, int action) {
        this.action = action;
        this.dialog = pushNotificationsDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                PushNotificationsDialog pushNotificationsDialog = this.dialog;
                // Makes sure the view model is created
                ((r6.e_2) pushNotificationsDialog.viewModel).getValue();
                pushNotificationsDialog.X();
                Dialog shownDialog = pushNotificationsDialog.v0;
                if (shownDialog != null) {
                    shownDialog.setCancelable(true);
                }
                return r_2.a;
            }
            default: {
                PushNotificationsDialog pushNotificationsDialog = this.dialog;
                UsageCounter usageCounter = ((PushViewModel) ((r6.e_2) pushNotificationsDialog.viewModel).getValue()).settings.usageCounter;
                int declinedTimes = usageCounter.preferences.sharedPreferences.getInt("times_notifications_been_declined", 0);
                usageCounter.update(declinedTimes + 1, 0);
                pushNotificationsDialog.X();
                Dialog shownDialog = pushNotificationsDialog.v0;
                if (shownDialog != null) {
                    shownDialog.setCancelable(true);
                }
                return r_2.a;
            }
        }
    }
}
