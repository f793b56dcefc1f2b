package settings.ui

import android.widget.SeekBar

import com.cytaza.rtknet2.presentation.ui.settings.SettingsDialogFragment

/**
 * Writes seek bar moves into the fragment's settings and applies them right away.
 */
class RadiusSeekListener(
    private val fragment: SettingsDialogFragment,
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean,
    ) {
        // Programmatic progress changes are ignored so that setting the bar in code does not
        // rewrite the settings.
        if (!fromUser) return
        // A null seek bar fails here; a max of zero gives NaN or infinity.
        val ratio = progress.toFloat() / seekBar?.max?.toFloat()!!

        // Maps the seek bar position onto a multiplier from 1 to 10.
        val newMultiplier = ratio * 9 + 1
        fragment.currentSettings.radiusMultiplier = newMultiplier
        fragment.applyWindowSettings()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) { /* Do nothing. */ }

    override fun onStopTrackingTouch(seekBar: SeekBar?) { /* Do nothing. */ }
}
