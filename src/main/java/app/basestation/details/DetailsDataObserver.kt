/*
 * Observer callback for the station details dialog, chosen by a type code: 0 handles the station's
 * active alert, 1 its map name, and any other value its current weather. Each branch casts the
 * untyped value to the type it expects. A null value changes nothing except in the weather branch,
 * which then hides the progress bar. The alert and map branches set a flag in the view model and
 * attach a DetailsActionListener of the matching type, making the view visible only when the
 * details are already expanded.
 */
package app.basestation.details

import android.util.Log
import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.domain.models.BaseAlert
import com.cytaza.rtknet2.domain.models.CurrentWeatherResponse
import com.cytaza.rtknet2.presentation.ui.details.DetailsDialogFragment
import helpers.CommonUtils
import java.util.Locale

class DetailsDataObserver(
    private val fragment: DetailsDialogFragment,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            // Active alert of the station
            0 -> {
                // The cast throws ClassCastException if an observer of this type receives a value
                // of another type.
                val baseAlert = p1 as BaseAlert?
                val humToName = baseAlert?.hideIfOnline
                val statusBS = fragment.viewModel.baseStation.statusBS == false
                Log.e("aaaa","baseAlert?.hideIfOnline $humToName || vm.baseStation.statusBS == false $statusBS")
                // An alert is shown when it is not marked hide-if-online or when the station is
                // offline, so an alert marked hide-if-online on an online station is ignored.
                if (baseAlert != null && (!baseAlert.hideIfOnline || !fragment.viewModel.baseStation.statusBS)) {
                    val message = baseAlert.message
                    if (message != null) {
                        fragment.showSnackbar(message)
                        val binding = fragment.binding
                        val vm = fragment.viewModel
                        vm.hasAlert.value = true
                        val alertText = binding.content.activeAlertIndicator
                        alertText.setOnClickListener(
                            DetailsActionListener(
                                fragment,
                                message,
                                0
                            )
                        )
                        // Visibility changes only when expanded, otherwise it is left as it was.
                        if (fragment.viewModel.isExpanded.value == true) {
                            alertText.visibility = View.VISIBLE
                        }
                        val baseStation = fragment.viewModel.baseStation
                        // Redraws the station status after hasAlert has been set to true.
                        fragment.updateStatus(baseStation)
                    }
                }
            }

            // Hive name of the station
            1 -> {
                // For a null name the button gets no listener and hasHive is left unset.
                val hiveBaseName = p1 as String?
                if (hiveBaseName != null) {
                    val binding = fragment.binding
                    val vm = fragment.viewModel
                    vm.hasHive.value = true
                    val hiveButton = binding.content.hivebutton
                    hiveButton.setOnClickListener(
                        DetailsActionListener(
                            fragment,
                            hiveBaseName,
                            1
                        )
                    )
                    if (fragment.viewModel.isExpanded.value == true) {
                        hiveButton.visibility = View.VISIBLE
                    }
                }
            }

            // Current weather at the station
            else -> {
                val weather = p1 as CurrentWeatherResponse?
                if (weather != null) {
                    val binding = fragment.binding.content
                    binding.weatherPlaceholder.visibility = View.GONE
                    // Locale.US makes the decimal separator a dot, and one decimal is kept, so
                    // 21.46 becomes 21.5.
                    binding.weatherText.text = fragment.getString(
                        R.string.weatherText,
                        String.format(Locale.US, "%.1f", weather.currentWeather.temperature)
                    )
                    val textResId = CommonUtils.getWeatherIcon(weather.currentWeather.weatherCode)
                    val weatherIcon = binding.weatherIcon
                    weatherIcon.visibility = View.VISIBLE
                    weatherIcon.setImageResource(textResId)
                } else {
                    val binding = fragment.binding.content
                    // On null weather only the progress bar is hidden, and the placeholder and
                    // icon keep their state.
                    binding.weatherProgressbar.visibility = View.GONE
                }
            }
        }
    }
}
