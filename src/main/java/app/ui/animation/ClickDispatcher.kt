/*
 * Runs one of fifteen click actions, chosen by the integer kind fixed at construction, with target
 * holding the object that action works on. Each branch casts target to the type its kind expects,
 * so a target that does not match its kind fails with ClassCastException only when the view is
 * clicked. The actions show info dialogs, hide the keyboard, open a URL or a file picker, start
 * view-model coroutines on the IO dispatcher, clear or toggle text fields, or complete an app
 * update.
 */
package app.ui.animation

import app.adminlogin.ClearSearchHistoryCoroutine
import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.viewModelScope
import com.cytaza.rtknet2.converters.ui.loc.PridaTorDialogFragment
import com.cytaza.rtknet2.geomagnetic.ui.GeomagneticDialogFragment
import com.cytaza.rtknet2.presentation.ui.adminlogin.AdminLoginDialogFragment
import com.cytaza.rtknet2.presentation.ui.coordinatesystems.CrsDialogFragment
import com.cytaza.rtknet2.presentation.ui.coordinatesystems.CrsSelectedDialogFragment
import com.cytaza.rtknet2.presentation.ui.ggs.GGSDialogFragment
import com.cytaza.rtknet2.presentation.ui.ggs.GGSPickerDialogFragment
import com.cytaza.rtknet2.satellite_map.ui.main.SatelliteMapFragment
import com.google.android.material.datepicker.MaterialDatePicker
import databinding.DialogProj4Binding
import dialogs.InfoDialog
import ggs.SaveGgsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import textfield.ClearableField
import textfield.PasswordField
import textfield.Reloadable
import utils.DialogUtils

/**
 * Kind 0 pairs with an InAppUpdatePrompt and kind 9 with a List of CheckBox. Any kind outside 0 to
 * 13 treats target as a DialogProj4Binding and clears its input field.
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Completes a downloaded update; the Play library reports its own errors.
                (target as InAppUpdatePrompt).updateManager.completeUpdate()
            }
            1 -> {
                val fragment = target as SatelliteMapFragment
                // The title, message and both button labels all come from the fragment's string
                // resources, so they follow its current configuration.
                val title = fragment.getString(2131886726)
                val message = fragment.getString(2131886634)
                InfoDialog.newInstance(title, message, fragment.getString(2131886123), fragment.getString(2131886632))
                    .show(fragment.childFragmentManager, "info")
                // The keyboard is hidden after the info dialog is shown. When the fragment has no
                // dialog, a null window is passed on to DialogUtils as is.
                DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireContext())
            }
            2 -> {
                val fragment = target as GeomagneticDialogFragment
                val title = fragment.getString(2131886726)
                val message = fragment.getString(2131886690)
                InfoDialog.newInstance(title, message, fragment.getString(2131886692), fragment.getString(2131886691))
                    .show(fragment.childFragmentManager, "genericInfo")
            }
            3 -> {
                (target as MaterialDatePicker<*>).dismiss()
            }
            4 -> {
                val viewModel = (target as AdminLoginDialogFragment).viewModel
                // Clearing runs on the IO dispatcher in the view model's scope, so it continues
                // after this click returns and is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = ClearSearchHistoryCoroutine(viewModel, null))
            }
            5 -> {
                val fragment = target as CrsDialogFragment
                DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireContext())
                // The selected CRS code fills both format arguments of the string resource, so it
                // appears twice in the resulting URL.
                val url = fragment.getString(
                    2131886407,
                    fragment.viewModel.selectedCrs.code(),
                    fragment.viewModel.selectedCrs.code()
                )
                val context = fragment.requireContext()
                // startActivity throws when no app can handle the VIEW intent. The exception is
                // only printed, so the user sees no feedback.
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(url)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            6 -> {
                val fragment = target as CrsSelectedDialogFragment
                DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireContext())
                val message = fragment.getString(2131886521)
                fragment.showMessage(message)
            }
            7 -> {
                val fragment = target as GGSDialogFragment
                // The message is shown before the save coroutine is launched, so it appears
                // whatever the save's outcome.
                val message = fragment.getString(2131886588)
                fragment.showMessage(message)
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = SaveGgsCoroutine(viewModel, null))
                DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireContext())
            }
            8 -> {
                val fragment = target as GGSPickerDialogFragment
                DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireContext())
                val title = fragment.getString(2131886724)
                val message = fragment.getString(2131886725)
                InfoDialog.newInstance(title, message, fragment.getString(2131886177), fragment.getString(2131886178))
                    .show(fragment.childFragmentManager, "genericInfo")
            }
            // The cast to List<CheckBox> is unchecked. Every box in the list is unticked, and an
            // empty list does nothing.
            9 -> (target as List<CheckBox>).forEach { it.isChecked = false }
            10 -> {
                val field = target as ClearableField
                val editText = field.editText
                // With no EditText nothing happens, not even the icon refresh.
                if (editText != null) {
                    editText.text?.clear()
                    field.refreshIconState()
                }
            }
            11 -> (target as Reloadable).reload()
            12 -> {
                val field = target as PasswordField
                val editText = field.editText
                if (editText != null) {
                    // The caret end is read before the switch and put back after it. A value of -1
                    // means no selection and is skipped by the check below.
                    val selectionEnd = editText.selectionEnd
                    val current = field.editText
                    // A field masked by PasswordTransformationMethod becomes plain text. Any other
                    // state, including a different transformation, becomes masked.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        field.editText!!.transformationMethod = null
                    } else {
                        field.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        field.editText!!.setSelection(selectionEnd)
                    }
                    field.refreshIconState()
                }
            }
            13 -> {
                val fragment = target as PridaTorDialogFragment
                val intent = Intent("android.intent.action.GET_CONTENT")
                intent.type = "*/*"
                fragment.filePickerLauncher.launch(intent)
            }
            else -> (target as DialogProj4Binding).input.setText(null as CharSequence?)
        }
    }
}
