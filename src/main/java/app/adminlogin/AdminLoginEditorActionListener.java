/*
 * Runs the admin-login lookup when the input's IME search action fires: it calls the dialog's view
 * model with the typed login and then hides the keyboard. Other editor actions pass through
 * unhandled.
 */
package app.adminlogin;

import android.view.KeyEvent;
import android.widget.TextView;

import com.cytaza.rtknet2.presentation.ui.adminlogin.AdminLoginDialogFragment;

import com.cytaza.rtknet2.databinding.DialogAdminLoginBinding;

public final class AdminLoginEditorActionListener implements TextView.OnEditorActionListener {

    public final AdminLoginDialogFragment dialog;
    public final DialogAdminLoginBinding binding;

    public AdminLoginEditorActionListener(AdminLoginDialogFragment adminLoginDialogFragment, DialogAdminLoginBinding loginBinding) {
        this.dialog = adminLoginDialogFragment;
        this.binding = loginBinding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Stays false for any other action id, so the TextView applies its default handling.
        boolean handled = false;
        // 3 is the IME "search" action
        if (actionId == 3) {
            AdminLoginDialogFragment adminLoginDialogFragment = this.dialog;
            adminLoginDialogFragment.showRetryState();
            // The input text is read separately for the info load and for the search.
            adminLoginDialogFragment.getViewModel().loadLoginInfo(this.binding.loginInput.getText().toString());
            adminLoginDialogFragment.getViewModel().searchLogins(this.binding.loginInput.getText().toString());
            adminLoginDialogFragment.closeKeyboard();
            // Returning true consumes the search action once the lookup has started.
            handled = true;
        }
        return handled;
    }
}
