/*
 * Runs one settings sheet action per click, chosen by kind. The actions are: open the system
 * notification settings, replace the settings with fixed defaults, fetch and toast the messaging
 * token, swap the sheet for an info dialog, or switch among three themes. The three theme branches
 * share one pattern. Each edits fragment.currentSettings in place, persists it through
 * viewModel.updateSettings and then calls applyTheme on the hosting activity. That cast requires
 * the fragment to be hosted by MainActivity.
 */
package settings.ui

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast
import app.support.ModeDispatcher
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.domain.models.Settings
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.presentation.ui.settings.SettingsDialogFragment
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Available actions:
 * 0 - Notification settings
 * 1 - reset to default
 * 2 - fetch the messaging token
 * 3 - dismiss and show the registration info
 * 4 - Light theme
 * 5 - Default theme
 * else - Dark theme
 */
class SettingsActionListener(private val fragment: SettingsDialogFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val intentLauncher = fragment.viewModel.intentLauncher
                // The app notification settings screen action exists from API 26; on older devices
                // this tap does nothing.
                if (Build.VERSION.SDK_INT >= 26) {
                    val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    val context = intentLauncher.context
                    // This extra tells the settings screen which app's notification page to open.
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                    // NEW_TASK lets the start succeed when the launcher's context is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }

            1 -> {
                // The arguments are positional, so their order must match the Settings
                // constructor. fragment.currentSettings is not changed here.
                fragment.viewModel.updateSettings(
                    Settings(
                        false, true, true, false, true, null, true, true, false, false,
                        false, false, false, null, null, null, false, false, true
                    )
                )
            }

            2 -> {
                val messaging = FirebaseMessaging.getInstance()
                val context = fragment.requireContext().applicationContext
                // The callback runs later, when the fetch completes; the context is taken at the
                // tap, so a sheet closed by then still gets its toast.
                messaging.getToken().addOnCompleteListener { task ->
                    if (task.isSuccessful()) {
                        // On success the token itself is the toast text.
                        val token = task.getResult()
                        Toast.makeText(context, token, Toast.LENGTH_LONG).show()
                    } else {
                        val err = task.exception?.message
                        // A failure that carries no message shows no toast.
                        if (err != null) {
                            Toast.makeText(context, err, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }

            3 -> {
                // The settings sheet is dismissed before the info dialog is shown under the tag
                // generic_info.
                fragment.dialog?.dismiss()
                ModeDispatcher.newInstance(
                    fragment.getString(R.string.settings_info_title),
                    fragment.getString(R.string.settings_info_subtitle),
                    fragment.getString(R.string.settings_info_text_1),
                    fragment.getString(R.string.settings_info_text_2),
                    fragment.getString(R.string.settings_info_text_3),
                    fragment.getString(R.string.settings_info_text_4)
                ).show(fragment.parentFragmentManager, "generic_info")
            }

            4 -> {
                // Light means both flags are false, so this runs only when the theme is not
                // already light.
                if (fragment.currentSettings.darkMode || fragment.currentSettings.defaultTheme) {
                    fragment.selectLightThemeIcon()
                    fragment.currentSettings.darkMode = false
                    fragment.currentSettings.defaultTheme = false
                    fragment.viewModel.updateSettings(fragment.currentSettings)
                    (fragment.activity as MainActivity).applyTheme()
                }
            }

            5 -> {
                // Skips when defaultTheme is already set; otherwise darkMode is cleared and
                // defaultTheme is set.
                if (!fragment.currentSettings.defaultTheme) {
                    fragment.selectDefaultThemeIcon()
                    fragment.currentSettings.darkMode = false
                    fragment.currentSettings.defaultTheme = true
                    fragment.viewModel.updateSettings(fragment.currentSettings)
                    (fragment.activity as MainActivity).applyTheme()
                }
            }

            else -> {
                // Skips only when the theme is already dark, that is, darkMode true and
                // defaultTheme false. For example, darkMode true with defaultTheme true still
                // proceeds and clears defaultTheme.
                if (!fragment.currentSettings.darkMode || fragment.currentSettings.defaultTheme) {
                    fragment.selectDarkThemeIcon()
                    fragment.currentSettings.darkMode = true
                    fragment.currentSettings.defaultTheme = false
                    fragment.viewModel.updateSettings(fragment.currentSettings)
                    (fragment.activity as MainActivity).applyTheme()
                }
            }
        }
    }
}
