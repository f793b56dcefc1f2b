package settings.ui

import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.cytaza.rtknet2.databinding.SettingsAdminBinding
import com.cytaza.rtknet2.databinding.SettingsMapBinding

/**
 * The two switch groups of the settings sheet share one shape, a group layout with four switches
 * and one more control, and DialogSettingsInflater builds both under this name. These factories
 * give each its own binding: with a title it is the admin group, with a seek bar the map group.
 */
fun SettingsSwitchGroupBinding(
    root: LinearLayout, adminLayout: LinearLayout, authCheck: SwitchCompat, showOffline: SwitchCompat,
    showFrogs: SwitchCompat, localNtp: SwitchCompat, title: TextView,
): SettingsAdminBinding = SettingsAdminBinding(root, adminLayout, authCheck, showOffline, showFrogs, localNtp, title)

/**
 * This overload shares the name and is told apart by parameter types: a SeekBar and no TextView
 * select the map group. Arguments must stay in the binding constructor's order.
 */
fun SettingsSwitchGroupBinding(
    root: LinearLayout, radiusLayout: LinearLayout, radiusSeekBar: SeekBar, dealers: SwitchCompat,
    coverage: SwitchCompat, groupBases: SwitchCompat, offices: SwitchCompat,
): SettingsMapBinding = SettingsMapBinding(root, radiusLayout, radiusSeekBar, dealers, coverage, groupBases, offices)
