/*
 * Flips one admin or time display flag in the fragment's currentSettings on each click; kind is
 * fixed at construction and picks which flag. Each branch inverts the flag and then sets the
 * matching switch from the new value, so the switch shows what is stored. It then calls
 * applyWindowSettings. Unlike SettingsToggleListener, no branch here calls
 * viewModel.updateSettings.
 */
package settings.ui

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.cytaza.rtknet2.databinding.SettingsAdminBinding as SettingsSwitchGroupBinding
import com.cytaza.rtknet2.presentation.ui.settings.SettingsDialogFragment

/**
 * Actions:
 * 0 - admin: show frogs
 * 1 - admin: show offline
 * 2 - admin: show login check
 * else - show local time.
 */
class AdminToggleListener(private val fragment: SettingsDialogFragment, private val switches: SettingsSwitchGroupBinding, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Example: adminShowFrogs false becomes true, and the showFrogs switch is then
                // checked.
                fragment.currentSettings.adminShowFrogs = !fragment.currentSettings.adminShowFrogs
                (switches.showFrogs as SwitchCompat).isChecked = fragment.currentSettings.adminShowFrogs
                fragment.applyWindowSettings()
            }

            1 -> {
                fragment.currentSettings.adminShowOffline = !fragment.currentSettings.adminShowOffline
                (switches.showOffline as SwitchCompat).isChecked = fragment.currentSettings.adminShowOffline
                fragment.applyWindowSettings()
            }

            2 -> {
                fragment.currentSettings.adminShowLoginCheck = !fragment.currentSettings.adminShowLoginCheck
                (switches.authCheck as SwitchCompat).isChecked = fragment.currentSettings.adminShowLoginCheck
                fragment.applyWindowSettings()
            }

            else -> {
                // Every kind other than 0, 1 and 2 lands here, negatives included.
                fragment.currentSettings.showLocalTime = !fragment.currentSettings.showLocalTime
                (switches.localNtp as SwitchCompat).isChecked = fragment.currentSettings.showLocalTime
                fragment.applyWindowSettings()
            }
        }
    }
}
