/*
 * Toggles the visibility of map layers on each click, chosen by kind: coverage, grouped bases,
 * offices or dealers. Each branch flips a flag on fragment.currentSettings, sets the matching
 * switch from it and calls applyWindowSettings. None of the branches persists through the view
 * model here. The coverage branch also moves the radius multiplier slider and its label row with
 * fragment.helper's slide animations, depending on the switch's new state.
 */
package settings.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.widget.SwitchCompat
import com.cytaza.rtknet2.databinding.SettingsMapBinding as SettingsSwitchGroupBinding
import com.cytaza.rtknet2.presentation.ui.settings.SettingsDialogFragment

/**
 * Available actions:
 * 0 - Coverage
 * 1 - Group bases
 * 2 - Offices
 * else - Dealers
 */
class VisibilityToggleListener(private val fragment: SettingsDialogFragment, private val switches: SettingsSwitchGroupBinding, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                fragment.currentSettings.showCoverage = !fragment.currentSettings.showCoverage
                (switches.switchCoverage as SwitchCompat).isChecked = fragment.currentSettings.showCoverage
                // This reads the switch that was just set, so it equals the new showCoverage. When
                // coverage turns on, slideDownViews runs; when it turns off, slideUpViews runs.
                if ((switches.switchCoverage as SwitchCompat).isChecked) {
                    // The slider and its text row are passed together, so they always move as a
                    // pair.
                    fragment.helper.value.slideDownViews(switches.sbRadiusMultiplier as SeekBar, switches.llRadiusMultiplierText as LinearLayout)
                } else {
                    fragment.helper.value.slideUpViews(switches.sbRadiusMultiplier as SeekBar, switches.llRadiusMultiplierText as LinearLayout)
                }
                fragment.applyWindowSettings()
            }

            1 -> {
                fragment.currentSettings.groupBases = !fragment.currentSettings.groupBases
                (switches.groupLayer as SwitchCompat).isChecked = fragment.currentSettings.groupBases
                fragment.applyWindowSettings()
            }

            2 -> {
                // Example: showGeodetikaOffices true becomes false, and the ggsOnMap switch is
                // then unchecked.
                fragment.currentSettings.showGeodetikaOffices = !fragment.currentSettings.showGeodetikaOffices
                (switches.ggsOnMap as SwitchCompat).isChecked = fragment.currentSettings.showGeodetikaOffices
                fragment.applyWindowSettings()
            }

            else -> {
                // Every kind other than 0, 1 and 2 lands here and toggles dealers.
                fragment.currentSettings.showGeodetikaDealers = !fragment.currentSettings.showGeodetikaDealers
                (switches.ggsDealersOnMap as SwitchCompat).isChecked = fragment.currentSettings.showGeodetikaDealers
                fragment.applyWindowSettings()
            }
        }
    }
}
