/*
 * Receives one untyped value and, according to the mode fixed at construction, casts it to the
 * type that mode expects and applies it to the activity. The modes cover location updates, ruler
 * routes, base station lists, weather icon visibility, a location fix with its follow-up loading,
 * applying settings, and a one-time no-base-nearby alert. Passing a value of the wrong type for
 * the mode throws ClassCastException at the cast.
 */
package app.map.overlay

import android.content.pm.ActivityInfo
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.map.Ruler
import com.cytaza.rtknet2.domain.models.AlertType
import com.cytaza.rtknet2.domain.models.Settings
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.ui.AlertDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint

class MainActivityCallback(private val activity: MainActivity, private val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val location = arg as GeoPoint?
                if (location != null) {
                    activity.updateLocationUI(location)
                }
            }
            1 -> {
                val result = arg as Ruler
                // Both ruler endpoints must be set, so with only one point chosen nothing is
                // drawn.
                if (result.point1 != null && result.point2 != null) {
                    activity.drawRoute(result.point1!!, result.point2!!)
                }
            }
            2 -> {
                val result = arg as List<*>?
                if (result != null) {
                    // showBaseStations runs on the IO dispatcher of the activity's lifecycle
                    // scope, so it is cancelled along with that lifecycle.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        activity.showBaseStations(result)
                    }
                }
            }
            3 -> {
                val result = arg as Boolean
                activity.binding.settingsSwitchGroup.weatherIcon.visibility = if (result) View.VISIBLE else View.GONE
            }
            4 -> {
                val loc = arg as GeoPoint?
                activity.updateLoc(loc)
                val settings = activity.viewModel.settingsState.value
                // Weather is only fetched once, when nothing has been loaded yet
                if (loc != null && settings?.showWeather == true && activity.viewModel.weatherLive.value == null) {
                    activity.showWeather(loc)
                }
                // The distance check runs only when a location is known, while loadInitialData
                // below is launched on every call, even with a null location.
                if (loc != null) {
                    activity.viewModel.checkStationDistance()
                }
                activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
                    activity.viewModel.loadInitialData()
                }
            }
            5 -> {
                val s = arg as Settings
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(s.language))
                // defaultTheme takes precedence over darkMode: with both true, the result is still
                // MODE_NIGHT_FOLLOW_SYSTEM.
                when {
                    s.defaultTheme -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    s.darkMode -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
                activity.requestedOrientation =
                    if (s.orientationLocked) ActivityInfo.SCREEN_ORIENTATION_LOCKED else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                // keepScreenOn on the map view keeps the display awake while the map is visible,
                // but only when isScreenLocked is true.
                activity.binding.map.keepScreenOn = s.isScreenLocked
            }
            else -> {
                val result = arg as Boolean
                // alertShown limits this alert to at most once per view model instance. After it
                // is shown, the alert type is stored and auto-centering is turned off.
                if (result && !activity.viewModel.alertShown) {
                    val alertType = AlertType.NoBaseNear
                    AlertDialogFragment().apply {
                        arguments = bundleOf("arg_type" to alertType)
                    }.show(activity.supportFragmentManager, "AlertDialog")
                    val viewModel = activity.viewModel
                    viewModel.settingsStore.setAlertType(alertType)
                    viewModel.alertShown = true
                    viewModel.autoCentered.value = false
                }
            }
        }
    }
}
