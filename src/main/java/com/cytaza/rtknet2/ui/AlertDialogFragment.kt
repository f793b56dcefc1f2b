/*
 * Shows a small alert whose content depends on the AlertType passed in the "arg_type" argument;
 * only NoBaseNear fills the layout and wires its buttons, and any other type leaves the view as
 * inflated. The OK button closes the alert, the never button hands off to AlertButtonListener, and
 * the negative button opens a system network screen through openDialog, which also closes the
 * alert.
 */
package com.cytaza.rtknet2.ui

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.view.isVisible
import app.alert.AlertViewModel
import com.cytaza.rtknet2.databinding.DialogAlertBinding as AlertDialogBinding
import android.content.Intent
import app.alert.AlertButtonListener
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseSmallFragment
import com.cytaza.rtknet2.domain.models.AlertType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AlertDialogFragment : BaseSmallFragment<AlertDialogBinding>(AlertDialogBinding::inflate) {

    /**
     * The view model is created lazily with the serialized "arg_type" argument as its parameter,
     * so the fragment must be created with that argument or requireArguments throws on first
     * access.
     */
    val viewModel: AlertViewModel by viewModel {
        parametersOf(requireArguments().getSerializable("arg_type"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        when (viewModel.alertType) {
            AlertType.NoBaseNear -> with(binding!!) {
                title.text = getString(R.string.nobasenear)
                message.text = getString(R.string.nobasenearmessage)
                positiveButton.isVisible = true
                positiveButton.text = getString(R.string.ok)
                positiveButton.setOnClickListener {
                    dismissFragment()
                }
                // "Never again" stores the NoBaseNear counter at its maximum and closes.
                neverButton.setOnClickListener(AlertButtonListener(this@AlertDialogFragment, 1))

                negativeButton.text = getString(R.string.opennetworks)
                negativeButton.setOnClickListener {
                    // On API 29 (Q) and above the internet connectivity settings panel is opened;
                    // older versions get the Wi-Fi settings screen instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        openDialog(
                            ActionRequestDialog(
                                title = title.text as String,
                                message = message.text as String,
                                actionText = getString(R.string.opennetworks),
                                action = Settings.Panel.ACTION_INTERNET_CONNECTIVITY
                            )
                        )
                    } else {
                        openDialog(
                            ActionRequestDialog(
                                title = title.text as String,
                                message = message.text as String,
                                actionText = getString(R.string.opennetworks),
                                action = Settings.ACTION_WIFI_SETTINGS
                            )
                        )
                    }
                }
            }
            else -> Unit
        }
    }

    fun dismissFragment() = dismiss()

    /** Opens the system screen of the request (network settings) and closes the alert. */
    fun openDialog(request: ActionRequestDialog) {
        // If no activity handles the intent, the error is printed and the alert still closes,
        // since dismiss runs after the try block either way.
        try {
            startActivity(Intent(request.action))
        } catch (e: android.content.ActivityNotFoundException) {
            e.printStackTrace()
        }
        dismiss()
    }
}

/**
 * A request to leave the app for a system screen: the alert's texts and the intent action.
 */
data class ActionRequestDialog(
    val title: String,
    val message: String,
    val actionText: String,
    val action: String
)
