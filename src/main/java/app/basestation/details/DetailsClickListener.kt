/*
 * Handles clicks in the station details dialog by an integer code fixed at construction: 0 toggles
 * and saves the expanded state, 1 sends an offline report by mail, 2 toggles the favorite and
 * starts a favorites reload in the main activity, and any other value sends a verification request
 * by mail. Every branch hides the keyboard first. Each branch then reads state from the dialog's
 * view model and sends mail through its repository. The private helper picks the offline report's
 * recipient from the station's ports.
 */
package app.basestation.details

import android.view.View
import androidx.lifecycle.viewModelScope
import app.map.LoadState
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.domain.models.Settings
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.presentation.ui.details.DetailsDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.DialogUtils

/**
 * clickType is read on every click, so one instance always performs the same action, and the
 * fragment must be attached because requireContext throws otherwise.
 */
class DetailsClickListener(
    private val fragment: DetailsDialogFragment,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            // Expand or collapse the details and store the state in the settings
            0 -> {
                DialogUtils.hideKeyboard(
                    fragment.dialog?.window,
                    fragment.requireContext()
                )
                val vm = fragment.viewModel
                // A null value counts as collapsed, so the first click on an unset state expands
                // the details.
                vm.isExpanded.value = !(vm.isExpanded.value ?: false)
                // The saved settings are a copy of the view model's current settings value with
                // only the expanded flag changed, and a default Settings() is saved when that
                // value is null.
                val settings = vm.error.value?.copy(isBaseDetailsExpanded = vm.isExpanded.value ?: false) ?: Settings()
                vm.saveSettingsUseCase.execute(settings)
            }
            // Report a station that is offline
            1 -> {
                DialogUtils.hideKeyboard(
                    fragment.dialog?.window,
                    fragment.requireContext()
                )
                with(fragment.viewModel) {
                    sendEmail(baseStation)
                }
            }
            // Toggle the favorite state
            2 -> {
                DialogUtils.hideKeyboard(
                    fragment.dialog?.window,
                    fragment.requireContext()
                )
                val vm = fragment.viewModel
                // If favoriteState is null, not() is skipped and the value stays null.
                vm.favoriteState.value = vm.favoriteState.value?.not()
                // The save runs on the IO dispatcher and is not awaited, so the lines below run
                // before it finishes.
                vm.viewModelScope.launch(Dispatchers.IO) { vm.saveFavorite() }
                // The icon is drawn from isFavorite, which is not the favoriteState toggled above,
                // and nothing is drawn while it is null.
                fragment.viewModel.isFavorite.value?.let { favorite ->
                    fragment.updateFavoriteIcon(favorite)
                }
                // Shows the loading indicator and sets the main activity's load type to
                // FavoriteUpdates, and the cast throws if the fragment is hosted by any other
                // activity or is detached.
                fragment.setLoadingVisible(true)
                (fragment.activity as MainActivity).viewModel.loadType.value =
                    LoadState.FavoriteUpdates
            }
            // Request a verification for the station
            else -> {
                DialogUtils.hideKeyboard(
                    fragment.dialog?.window,
                    fragment.requireContext()
                )
                with(fragment.viewModel) {
                    val subject = "Запрос поверки на базовую станцию ${baseStation.nameBS}"
                    // The login sentence appears in the Russian-language body only when the stored
                    // settings hold a login.
                    val body: String = if (error.value?.login != null) {
                        "Здравствуйте, прошу отправить поверку на базовую станцию ${baseStation.nameBS}. " +
                                "Мой логин - ${error.value?.login}. " +
                                "Заранее спасибо. Это письмо сгенерировано автоматически в приложении RTKNet."
                    } else {
                        "Здравствуйте, прошу отправить поверку на базовую станцию ${baseStation.nameBS}. " +
                                "Заранее спасибо. Это письмо сгенерировано автоматически в приложении RTKNet."
                    }
                    weatherRepository.sendEmail("support@basenet.example", subject, body)
                }
            }
        }
    }

    /**
     * Chooses the support mailbox from the station's ports: 6031 or 6034 go to the first regional
     * address, 6033 or 6041 go to the second, and anything else, including a null port list, goes
     * to the general one. For example, ports [6041] fail the first case and match the second.
     * Subject and body are the same in all three cases.
     */
    private fun sendEmail(baseStation: BaseStations) {
        with(fragment.viewModel) {
            when {
                // Cases are checked in order, so a station listing both 6031 and 6033 is reported
                // only to the first mailbox.
                baseStation.portBS?.contains(6031) == true ||
                        baseStation.portBS?.contains(6034) == true -> {
                    weatherRepository.sendEmail(
                        "spb.support@basenet.example",
                        "Не работает БС ${baseStation.nameBS}",
                        "Здравствуйте! На текущий момент станция ${baseStation.nameBS} не в сети. " +
                                "Последний раз была в сети: ${DetailsViewModel.formatDate(baseStation.lastOnlineBS)}. " +
                                "Пожалуйста, проверьте работоспособность базы. Это письмо сгенерировано автоматически в приложении RTKNet."
                    )
                }
                baseStation.portBS?.contains(6033) == true ||
                        baseStation.portBS?.contains(6041) == true -> {
                    weatherRepository.sendEmail(
                        "smr.support@basenet.example",
                        "Не работает БС ${baseStation.nameBS}",
                        "Здравствуйте! На текущий момент станция ${baseStation.nameBS} не в сети. " +
                                "Последний раз была в сети: ${DetailsViewModel.formatDate(baseStation.lastOnlineBS)}. " +
                                "Пожалуйста, проверьте работоспособность базы. Это письмо сгенерировано автоматически в приложении RTKNet."
                    )
                }
                else -> {
                    weatherRepository.sendEmail(
                        "support@basenet.example",
                        "Не работает БС ${baseStation.nameBS}",
                        "Здравствуйте! На текущий момент станция ${baseStation.nameBS} не в сети. " +
                                "Последний раз была в сети: ${DetailsViewModel.formatDate(baseStation.lastOnlineBS)}. " +
                                "Пожалуйста, проверьте работоспособность базы. Это письмо сгенерировано автоматически в приложении RTKNet."
                    )
                }
            }
        }
    }
}
