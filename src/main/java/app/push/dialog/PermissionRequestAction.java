/*
 * Callback used when the push notifications dialog asks for the notification permission, with
 * behaviour chosen by the action code. Code 0 forces the lazy view model and closes the dialog.
 * Any other code first adds one to the stored decline count and then closes the dialog. Both paths
 * return Unit, as Function0 requires.
 */
package app.push.dialog;

import android.app.Dialog;

import com.cytaza.rtknet2.push_notifications.ui.PushNotificationsDialog;

import app.gnss.UsageCounter;
import kotlin.Unit;

public final class PermissionRequestAction implements kotlin.jvm.functions.Function0 {
    /**
     * 0 selects the plain-close branch; every other value also counts a decline.
     */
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
                ((kotlin.Lazy) pushNotificationsDialog.viewModel).getValue();
                // Both branches dismiss before restoring cancelability, and the null check covers
                // a dialog that getDialog no longer returns.
                pushNotificationsDialog.dismiss();
                Dialog shownDialog = pushNotificationsDialog.getDialog();
                if (shownDialog != null) {
                    shownDialog.setCancelable(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                PushNotificationsDialog pushNotificationsDialog = this.dialog;
                UsageCounter usageCounter = ((PushViewModel) ((kotlin.Lazy) pushNotificationsDialog.viewModel).getValue()).settings.usageCounter;
                // The count starts at 0 when never stored, so a stored 2 becomes update(3, 0), and
                // a first decline becomes update(1, 0).
                int declinedTimes = usageCounter.preferences.sharedPreferences.getInt("times_notifications_been_declined", 0);
                usageCounter.update(declinedTimes + 1, 0);
                pushNotificationsDialog.dismiss();
                Dialog shownDialog = pushNotificationsDialog.getDialog();
                if (shownDialog != null) {
                    shownDialog.setCancelable(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
