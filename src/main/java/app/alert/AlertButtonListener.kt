/*
 * Handles clicks on the alert's buttons. Action 0 hides the keyboard and passes a prefilled
 * message to the view model's launcher. Any other action hides the keyboard, writes a show count
 * for NoBaseNear and dismisses the dialog.
 */
package app.alert

import android.view.View
import utils.DialogUtils
import com.cytaza.rtknet2.domain.models.AlertType
import com.cytaza.rtknet2.ui.AlertDialogFragment

class AlertButtonListener(private val fragment: AlertDialogFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (action) {
            0 -> {
                DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireContext())
                fragment.viewModel.repository.sendEmail(
                    "support@company.example",
                    "Заинтересовало предложение о установке базовой станции",
                    "Здравствуйте, хочу установить у себя базовую станцию. (Укажите адрес установки, опишите место и укажите ваши контактные данные.)"
                )
            }
            else -> {
                DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireContext())
                val viewModel = fragment.viewModel
                // The count goes under NoBaseNear's name plus "amount", whatever `alertType` the
                // view model holds.
                val type = AlertType.NoBaseNear
                // 99 показов — алерт больше не появляется
                viewModel.preferences.prefs.edit()
                    .putInt(type.name + "amount", 99)
                    .apply()
                // `apply()` persists in the background, so the dismissal does not wait for the
                // write.
                fragment.dismiss()
            }
        }
    }
}
