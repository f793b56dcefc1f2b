/*
 * Shows the app settings screen, wires each switch, seek bar, spinner and icon to listener objects
 * that take this fragment and an index, and writes the edited Settings back through
 * SettingsViewModel. The edited copy lives in currentSettings, which stays unset until it is first
 * assigned, so onStop and saveSettings check it before use. Leaving the screen saves the settings
 * and then, depending on the view model's flags, restarts MainActivity, reloads base stations in
 * the background, or both. A language pick saves and restarts at once, and the notification banner
 * is refreshed on view creation and on every resume.
 */
package com.cytaza.rtknet2.presentation.ui.settings

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.viewModelScope
import app.map.LoadState
import app.map.overlay.loadBaseStations
import app.satellite.ui.ActionClickListener
import app.ui.callbacks.PointDetailsObserver
import app.ui.callbacks.UiCallback
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseFullScreenFragment
import utils.DialogUtils
import com.cytaza.rtknet2.databinding.DialogSettingsBinding
import com.cytaza.rtknet2.domain.models.Settings
import com.cytaza.rtknet2.presentation.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import settings.ui.RadiusSeekListener
import settings.ui.SettingsViewModel
import settings.ui.AdminToggleListener
import settings.ui.SettingsActionListener
import settings.ui.SettingsToggleListener
import settings.ui.VisibilityToggleListener

class SettingsDialogFragment : BaseFullScreenFragment<DialogSettingsBinding>(DialogSettingsBinding::inflate),
    AdapterView.OnItemSelectedListener{

    internal val viewModel: SettingsViewModel by viewModel()
    /**
     * Holds the Lazy object itself rather than delegating to it, so readers go through
     * helper.value; the RadiusSeekListener is built once, under a lock, on the first such read.
     */
    internal val helper = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RadiusSeekListener(this) }
    /**
     * The copy being edited; as a lateinit property, reading it before it is assigned throws,
     * which is why onStop and saveSettings test isInitialized first.
     */
    internal lateinit var currentSettings: Settings

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume so the banner follows a change made while the screen was in
        // the background, such as in system notification settings.
        updateBatteryOptimization()
    }

    override fun onStop() {
        // Closed before the settings were first delivered: there is nothing to save or compare.
        if (!::currentSettings.isInitialized) { super.onStop(); return }
        // Saves before the view model's settingsChanged and layoutChanged flags are read below.
        viewModel.updateSettings(currentSettings)
        // The two flags are checked independently, so a restart and a base-station reload can both
        // be triggered on the same stop.
        if (viewModel.settingsChanged) (activity as MainActivity).restartActivity()
        if (viewModel.layoutChanged) {
            with(activity as MainActivity) {
                val mainVM = mainViewModel
                // Runs in the main view model's scope on the IO dispatcher, so the reload is not
                // tied to this fragment's lifecycle; the Loading state is set right after the
                // launch, on the calling thread.
                mainVM.viewModelScope.launch(Dispatchers.IO) { loadBaseStations(false, mainVM) }
                mainViewModel.messageLive.value = LoadState.Loading
            }
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is read before super.onViewCreated runs; across this fragment
        // SettingsActionListener is given each index from 0 to 6 exactly once, and every other
        // listener type uses indexes 0 to 3.
        val views = binding;
        super.onViewCreated(view, savedInstanceState)
        views.header.title.text = getString(R.string.strSettings)
        viewModel.settings.observe(
            this, PointDetailsObserver(
                observing = UiCallback(this, 14)
            )
        )
        views.adminSettings.apply {
            (showFrogs as SwitchCompat).setOnClickListener(AdminToggleListener(this@SettingsDialogFragment, this, 0))
            (showOffline as SwitchCompat).setOnClickListener(AdminToggleListener(this@SettingsDialogFragment, this, 1))
            (authCheck as SwitchCompat).setOnClickListener(AdminToggleListener(this@SettingsDialogFragment, this, 2))
            (localNtp as SwitchCompat).setOnClickListener(AdminToggleListener(this@SettingsDialogFragment, this, 3))
            (title as TextView).setOnClickListener(SettingsActionListener(this@SettingsDialogFragment, 2))
        }
        views.mapSettings.apply {
            (switchCoverage as SwitchCompat).setOnClickListener(VisibilityToggleListener(this@SettingsDialogFragment, this, 0))
            // Unlike the switches, the seek bar gets a fresh RadiusSeekListener with no index, a
            // separate instance from the one held by helper.
            with(sbRadiusMultiplier as SeekBar) { setOnSeekBarChangeListener(RadiusSeekListener(this@SettingsDialogFragment)) }
            (groupLayer as SwitchCompat).setOnClickListener(VisibilityToggleListener(this@SettingsDialogFragment, this, 1))
            (ggsOnMap as SwitchCompat).setOnClickListener(VisibilityToggleListener(this@SettingsDialogFragment, this, 2))
            (ggsDealersOnMap as SwitchCompat).setOnClickListener(VisibilityToggleListener(this@SettingsDialogFragment, this, 3))
        }
        // Entries come from the language_list array; the closed spinner uses the platform item
        // layout and the open dropdown uses the app's spinner_item layout.
        ArrayAdapter.createFromResource(
            requireContext(), R.array.language_list, android.R.layout.simple_spinner_item
        ).also {
            it.setDropDownViewResource(R.layout.spinner_item)
            views.appSettings.languageSpinner.apply {
                adapter = it
                onItemSelectedListener = this@SettingsDialogFragment
            }
        }
        views.appSettings.apply {
            weatherFlow.setOnClickListener(SettingsToggleListener(this@SettingsDialogFragment, this, 0))
            haptic.setOnClickListener(SettingsToggleListener(this@SettingsDialogFragment, this, 1))
            orientationLock.setOnClickListener(SettingsToggleListener(this@SettingsDialogFragment, this, 2))
            screenOnLock.setOnClickListener(SettingsToggleListener(this@SettingsDialogFragment, this, 3))
        }
        views.iconSection.apply {
            (secondItem as ImageView).setOnClickListener(SettingsActionListener(this@SettingsDialogFragment, 4))
            (thirdItem as ImageView).setOnClickListener(SettingsActionListener(this@SettingsDialogFragment, 5))
            (firstItem as ImageView).setOnClickListener(SettingsActionListener(this@SettingsDialogFragment, 6))
        }
        // The version text comes from MainActivity, so this fragment must be hosted by
        // MainActivity, as the casts in onStop and onItemSelected also require.
        with (views.versionSection) {
            (thirdItem as TextView).text = getString(R.string.app_version, (activity as MainActivity).getAppVersion())
            (firstItem as LinearLayout).setOnClickListener(ActionClickListener(21, this@SettingsDialogFragment, this))
            (secondItem as TextView).setOnClickListener(SettingsActionListener(this@SettingsDialogFragment, 1))
        }
        updateBatteryOptimization()
        views.actionButton.setOnClickListener(SettingsActionListener(this@SettingsDialogFragment, 3))
    }

    private fun updateBatteryOptimization() {
        val views = binding;
        // Below API 26 the banner is always hidden; from API 26 on it appears only while
        // notifications are disabled for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notifications = NotificationManagerCompat.from(requireContext())
            views.batteryOptimizationView.apply {
                visibility = if (notifications.areNotificationsEnabled()) View.GONE else View.VISIBLE
                // The click listener is replaced on each call; index 0 of SettingsActionListener
                // is used only here.
                setOnClickListener(SettingsActionListener(this@SettingsDialogFragment, 0))
            }
        } else views.batteryOptimizationView.visibility = View.GONE
    }

    internal fun applyWindowSettings() =
        DialogUtils.hideKeyboard(dialog?.window, requireContext())

    /**
     * The decor view is taken with !!, so this throws when the fragment has no dialog window.
     */
    internal fun showSnackbar(text: String) = DialogUtils.showSnackbar(
            text, requireContext(), dialog?.window?.decorView!!,
            2131361917, null, null, -1
        )

    /** Snackbar over the sheet; the name the shared listeners call. */
    internal fun showMessage(text: String) = showSnackbar(text)

    /** Saves the settings as edited so far (the map-cache row saves before it reloads the map). */
    internal fun saveSettings() {
        // Calling this before currentSettings has been assigned does nothing instead of throwing.
        if (::currentSettings.isInitialized) viewModel.updateSettings(currentSettings)
    }

    /**
     * Exactly one of the three theme icons gets the rectangle background: dark marks firstItem,
     * light marks secondItem and default marks thirdItem; each then hides the keyboard.
     */
    internal fun selectDarkThemeIcon() {
        val views = binding;
        views.iconSection.apply {
            (secondItem as ImageView).background = null
            (thirdItem as ImageView).background = null
            (firstItem as ImageView).background = ContextCompat.getDrawable(requireContext(), R.drawable.text_view_rectangle)
        }
        applyWindowSettings()
    }

    internal fun selectLightThemeIcon() {
        val views = binding;
        views.iconSection.apply {
            (secondItem as ImageView).background = ContextCompat.getDrawable(requireContext(), R.drawable.text_view_rectangle)
            (thirdItem as ImageView).background = null
            (firstItem as ImageView).background = null
        }
        applyWindowSettings()
    }

    internal fun selectDefaultThemeIcon() {
        val views = binding;
        views.iconSection.apply {
            (secondItem as ImageView).background = null
            (thirdItem as ImageView).background = ContextCompat.getDrawable(requireContext(), R.drawable.text_view_rectangle)
            (firstItem as ImageView).background = null
        }
        applyWindowSettings()
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (parent?.getChildAt(0) as TextView?)?.apply {
            // Resolves colorText from the activity theme with references followed, so data holds
            // the final color; the shown item is then drawn in that color at 14 sp.
            val value = TypedValue().run { requireActivity().theme.resolveAttribute(R.attr.colorText, this, true); this.data }
            setTextColor(value); textSize = 14.0f
        }
        // Position 1 stores ru-RU and position 2 stores en-US, each saved and followed by an
        // activity restart; any other position, including 0, changes nothing, so the Spinner's own
        // callback for its initial selection does not restart the screen.
        when (position) {
            1 -> {
                currentSettings.language = "ru-RU"
                viewModel.updateSettings(currentSettings)
                (activity as MainActivity).restartActivity()
            }
            2 -> {
                currentSettings.language = "en-US"
                viewModel.updateSettings(currentSettings)
                (activity as MainActivity).restartActivity()
            }
        }
    }

    /**
     * With nothing selected, the stored language is left as it was.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}

}
