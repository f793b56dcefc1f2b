package settings.ui

import android.view.View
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

    /**
     * Shows the radius controls when coverage is switched on: each view becomes visible and
     * slides down from above its place.
     */
    fun slideDownViews(vararg views: View) {
        for (view in views) {
            view.visibility = View.VISIBLE
            view.alpha = 0f
            view.translationY = -view.height.toFloat().coerceAtLeast(SLIDE_DISTANCE)
            view.animate().translationY(0f).alpha(1f).setDuration(SLIDE_MILLIS).start()
        }
    }

    /** Hides the radius controls when coverage is switched off: they slide up, then are gone. */
    fun slideUpViews(vararg views: View) {
        for (view in views) {
            view.animate().translationY(-view.height.toFloat().coerceAtLeast(SLIDE_DISTANCE)).alpha(0f)
                .setDuration(SLIDE_MILLIS)
                .withEndAction {
                    view.visibility = View.GONE
                    view.translationY = 0f
                    view.alpha = 1f
                }.start()
        }
    }

    private companion object {
        const val SLIDE_MILLIS = 200L
        const val SLIDE_DISTANCE = 24f
    }
}
