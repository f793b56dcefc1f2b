/*
 * A one-argument function object whose behaviour is fixed by the mode given at construction. In
 * mode 0 it receives a possibly null Login and fills the dialog's text views from it. In any other
 * mode it receives a login string, asks the fragment's view model to load that login's info and
 * record it in the search history, copies the string into the input, and shows the retry state.
 */
package app.adminlogin

import android.view.View

import app.adminlogin.LoginDates as DateFormatter

import com.cytaza.rtknet2.databinding.DialogAdminLoginBinding
import com.cytaza.rtknet2.domain.models.Login
import com.cytaza.rtknet2.presentation.ui.adminlogin.AdminLoginDialogFragment

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Callbacks of the admin login dialog: mode 0 shows the loaded login info,
 * any other mode handles a chosen login.
 */
class AdminLoginCallback(
    private val fragment: AdminLoginDialogFragment,
    private val binding: DialogAdminLoginBinding,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // The cast admits null, and a null value selects the fallback texts in the else
                // branch below.
                val login = value as Login?
                val currentBinding = fragment.binding
                // Visibility is switched on the fragment's current binding, while all texts below
                // go to the binding passed to the constructor.
                currentBinding.infoLayout.visibility = View.VISIBLE
                currentBinding.detailsLayout.visibility = View.VISIBLE
                currentBinding.progressLayout.visibility = View.GONE
                if (login != null) {
                    binding.userNameText.text = login.userName
                    binding.tillText.text = DateFormatter.formatTill(login.userTill)
                    binding.lastText.text = DateFormatter.formatLast(login.userLast)
                    val dateText: String? = login.userTill
                    val format: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                    // This stays "0" when userTill is null, empty or already past, and becomes
                    // null when parsing throws.
                    var daysLeft: String? = "0"
                    if (dateText != null) {
                        try {
                            if (dateText.isNotEmpty()) {
                                val date: Date? = format.parse(dateText)
                                // A null parse result falls back to 0L, the epoch, which is always
                                // in the past, so daysLeft keeps "0".
                                if ((date?.time ?: 0L) >= System.currentTimeMillis()) {
                                    val tillDate: Date = format.parse(dateText)!!
                                    // The result is whole days, truncated: for a till date 2.5
                                    // days ahead, 216000000 ms / 86400000 gives 2. The parse
                                    // yields midnight at the start of that day in the default time
                                    // zone, so on the till day itself the check above fails and
                                    // "0" is kept.
                                    daysLeft = ((tillDate.time - System.currentTimeMillis()) / 86400000L).toString()
                                }
                            }
                        } catch (e: Exception) {
                            daysLeft = null
                        }
                    }

                    binding.daysLeftText.text = daysLeft
                } else {
                    // The format string receives the current login input text as its argument.
                    binding.userNameText.text = fragment.getString(
                        2131886385,
                        binding.loginInput.text
                    )
                    binding.tillText.text = fragment.getString(2131886239)
                    binding.lastText.text = fragment.getString(2131886240)
                    binding.daysLeftText.text = fragment.getString(2131886538)
                }
            }

            else -> {
                // Modes other than 0 require a String here, and any other type makes the cast
                // throw ClassCastException.
                val selectedLogin = value as String
                // Info loading and the history update run as separate coroutines, so their results
                // arrive independently through login and searchedLogins.
                fragment.viewModel.loadLoginInfo(selectedLogin)
                fragment.viewModel.searchLogins(selectedLogin)
                binding.loginInput.setText(selectedLogin)
                fragment.showRetryState()
            }
        }
    }
}
