package app.userlogin.handlers

import android.view.View
import androidx.lifecycle.Observer
import app.adminlogin.LoginDates
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.domain.models.ServerResponse
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.presentation.ui.userlogin.UserLoginDialogFragment

/**
 * Observer of the login sheet. Mode 0 follows the stored login: it is put in the login field, and
 * with no stored login the form is shown. Any other mode handles a finished login attempt: OK shows
 * the success panel, every other result the form again, each with its message.
 */
class UserLoginStateCallback(
    private val fragment: UserLoginDialogFragment,
    private val mode: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Without a view the sheet is not showing and binding has nothing to update, so every
        // value is ignored.
        if (fragment.view == null) return
        // A login attempt or a logout has just stored the login and the admin flag: the map's copy
        // of the settings follows.
        if (mode != 0 || (value as String?).isNullOrEmpty()) (fragment.activity as? MainActivity)?.reloadSettings()
        when (mode) {
            0 -> {
                // Mode 0 values must be a String or null. Anything else throws ClassCastException.
                val login = value as String?
                if (login.isNullOrEmpty()) {
                    fragment.showLoginForm()
                } else {
                    fragment.binding.etLoginLogin.setText(login)
                }
            }

            else -> {
                // Every other mode must receive a LoginEvent, or the cast throws.
                val event = value as LoginEvent
                if (event.result == ServerResponse.OK) {
                    // When formatTill gives an empty text, the till line is left out.
                    val till = LoginDates.formatTill(event.till)
                    // Empty lines are filtered out, so a non-admin login without a till shows a
                    // single line.
                    fragment.binding.tvLoginSuccess.text = listOf(
                        fragment.getString(R.string.user_login_success) + ": " + event.login,
                        if (till.isEmpty()) "" else fragment.getString(R.string.admin_label_till) + " " + till,
                        if (event.admin) fragment.getString(R.string.user_login_admin) else "",
                    ).filter { it.isNotEmpty() }.joinToString("\n")
                    fragment.showSuccess()
                    // The commands panel (log out) belongs to the logged-in state.
                    fragment.binding.rlCommands.visibility = View.VISIBLE
                    fragment.showToast(fragment.getString(R.string.user_login_success))
                } else {
                    fragment.showLoginForm()
                    // A result without its own message shows the unknown-error text.
                    fragment.showToast(fragment.getString(messageOf(event.result)))
                }
            }
        }
    }

    /**
     * Only these four results have their own text. OK never reaches here, because it takes the
     * success branch.
     */
    private fun messageOf(result: ServerResponse): Int = when (result) {
        ServerResponse.WRONG_PASSWORD -> R.string.user_login_wrong_password
        ServerResponse.WRONG_LOGIN -> R.string.user_login_wrong_login
        ServerResponse.NO_DATA -> R.string.user_login_no_data
        ServerResponse.TIMEOUT -> R.string.user_login_timeout
        else -> R.string.user_login_unknown_error
    }
}
