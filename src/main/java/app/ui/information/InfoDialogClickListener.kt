/*
 * Handles a click in the information dialog according to the action code fixed at construction.
 * Most codes start an ACTION_VIEW intent from the fragment, which opens a dialer, a web page or a
 * mail app depending on the URI's scheme, and then call UiUtils.hideKeyboard with the dialog's
 * window, which may be null, and fragment.N(). The login code instead replaces this dialog with a
 * login dialog. The copy code puts a message on the clipboard and confirms it with a snackbar.
 */
package app.ui.information

import android.content.Intent
import android.net.Uri
import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.presentation.ui.information.InformationDialogFragment
import com.cytaza.rtknet2.presentation.ui.userlogin.UserLoginDialogFragment
import utils.DialogUtils as UiUtils

/**
 * action is a val, so the same listener takes the same branch on every click.
 */
class InfoDialogClickListener(val fragment: InformationDialogFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            PHONE_INFO -> {
                val intentPhone = Intent(Intent.ACTION_VIEW)
                intentPhone.data = Uri.parse("tel:80000000000")
                fragment.startActivity(intentPhone)
                UiUtils.hideKeyboard(fragment.dialog?.window, fragment.N())
            }
            INSTRUCTION_INFO -> {
                val mapBrowserIntent: Intent = Intent(Intent.ACTION_VIEW)
                mapBrowserIntent.data = Uri.parse("https://service.example/manuals/")
                fragment.startActivity(mapBrowserIntent)
                UiUtils.hideKeyboard(fragment.dialog?.window, fragment.N())
            }
            CHOICE_OF_PLAN -> {
                val tariffBrowserIntent: Intent = Intent(Intent.ACTION_VIEW)
                tariffBrowserIntent.data = Uri.parse("https://service.example/%d0%b2%d1%8b%d0%b1%d0%be%d1%80-%d1%82%d0%b0%d1%80%d0%b8%d1%84%d0%bd%d0%be%d0%b3%d0%be-%d0%bf%d0%bb%d0%b0%d0%bd%d0%b0/")
                fragment.startActivity(tariffBrowserIntent)
                UiUtils.hideKeyboard(fragment.dialog?.window, fragment.N())
            }
            NET_NOT_FULL_COVERED -> {
                val localBrowserIntent: Intent = Intent(Intent.ACTION_VIEW)
                localBrowserIntent.data = Uri.parse("https://service.example/%d0%b2-%d0%b2%d0%b0%d1%88%d0%b5%d0%bc-%d0%b3%d0%be%d1%80%d0%be%d0%b4%d0%b5-%d0%bd%d0%b5%d1%82-%d1%81%d1%82%d0%b0%d0%bd%d1%86%d0%b8%d0%b8/")
                fragment.startActivity(localBrowserIntent)
                UiUtils.hideKeyboard(fragment.dialog?.window, fragment.N())
            }
            LOGIN -> {
                // The keyboard is hidden while this dialog's window still exists, before the
                // dismiss at the end.
                UiUtils.hideKeyboard(fragment.dialog?.window, fragment.N())
                val userLoginDialogFragment: UserLoginDialogFragment = UserLoginDialogFragment()
                // Shown through parentFragmentManager, so the login dialog does not belong to this
                // fragment, which dismiss then removes.
                userLoginDialogFragment.show(fragment.parentFragmentManager, "login")
                fragment.dialog?.dismiss()
            }
            TICKET -> {
                val webIntent = Intent(Intent.ACTION_VIEW)
                webIntent.data = Uri.parse("https://t.me/+exampleInvite")
                fragment.startActivity(webIntent)
                UiUtils.hideKeyboard(fragment.dialog?.window, fragment.N())
            }
            COPY_TICKET -> {
                UiUtils.copyToClipboard(fragment.getString(R.string.ticket_msg), fragment.requireActivity())
                // Here the window is force-unwrapped, so this branch throws NullPointerException
                // if the dialog or its window is null.
                UiUtils.hideKeyboard(fragment.dialog?.window!!, fragment.N())
                // The confirmation is attached to the dialog window's decor view, which must also
                // be non-null.
                UiUtils.showSnackbar(fragment.getString(R.string.ticket_clipboard), fragment.N(), fragment.dialog?.window?.decorView!!, 2131361912, null, null, -1)
                UiUtils.hideKeyboard(fragment.dialog?.window, fragment.N())
            }
            // Any other action opens the support mail.
            else -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("mailto:support@company.example")
                fragment.startActivity(intent)
                UiUtils.hideKeyboard(fragment.dialog?.window, fragment.N())
            }
        }
    }

    /**
     * Private, so callers elsewhere pass the raw numbers; for example, 5 selects the dial branch,
     * and 7, which has no constant, opens mail.
     */
    private companion object {
        const val COPY_TICKET = 0
        const val LOGIN = 1
        const val CHOICE_OF_PLAN = 2
        const val NET_NOT_FULL_COVERED = 3
        const val INSTRUCTION_INFO = 4
        const val PHONE_INFO = 5
        const val TICKET = 6
    }
}
