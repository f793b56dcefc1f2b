/*
 * Flips one app preference on each click, chosen by kind: weather, haptic feedback, orientation
 * lock or screen-on lock. Each branch works in the same order. It inverts the field on
 * fragment.currentSettings and sets the matching switch from the new value. It then persists the
 * whole settings object through viewModel.updateSettings and calls applyWindowSettings last.
 */
package settings.ui

import android.view.View
import com.cytaza.rtknet2.databinding.SettingsAppBinding as SettingsSpinnerBinding
import com.cytaza.rtknet2.presentation.ui.settings.SettingsDialogFragment

/**
 * Actions:
 * 0 - Weather
 * 1 - Haptic
 * 2 - Orientation
 * else - Screen lock
 */
class SettingsToggleListener(private val fragment: SettingsDialogFragment, private val switches: SettingsSpinnerBinding, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                fragment.currentSettings.showWeather = !fragment.currentSettings.showWeather
                // The switch is set from the flag rather than read back, which keeps the two in
                // step even after the switch toggled itself on the click.
                switches.weatherFlow.isChecked = fragment.currentSettings.showWeather
                fragment.viewModel.updateSettings(fragment.currentSettings)
                fragment.applyWindowSettings()
            }

            1 -> {
                fragment.currentSettings.haptic = !fragment.currentSettings.haptic
                switches.haptic.isChecked = fragment.currentSettings.haptic
                // The entire currentSettings object is persisted, not just the haptic field.
                fragment.viewModel.updateSettings(fragment.currentSettings)
                fragment.applyWindowSettings()
            }

            2 -> {
                fragment.currentSettings.orientationLocked = !fragment.currentSettings.orientationLocked
                switches.orientationLock.isChecked = fragment.currentSettings.orientationLocked
                fragment.viewModel.updateSettings(fragment.currentSettings)
                fragment.applyWindowSettings()
            }

            else -> {
                // Every kind other than 0, 1 and 2 lands here.
                fragment.currentSettings.isScreenLocked = !fragment.currentSettings.isScreenLocked
                switches.screenOnLock.isChecked = fragment.currentSettings.isScreenLocked
                fragment.viewModel.updateSettings(fragment.currentSettings)
                fragment.applyWindowSettings()
            }
        }
    }
}
