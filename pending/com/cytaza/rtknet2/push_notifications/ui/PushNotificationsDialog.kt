package com.cytaza.rtknet2.push_notifications.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.annotation.RequiresApi
import collectors.ArrayValueCollector
import com.cytaza.rtknet2.core.base.BaseMaxScreenFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import pushbinding.PushNotificationsBinding

class PushNotificationsDialog :
    BaseMaxScreenFragment<PushNotificationsBinding>(PushNotificationsBinding::inflate) {

    /**
     * Must be assigned before either button is tapped, or the lateinit access throws.
     */
    lateinit var pushPreferences: ArrayValueCollector

    private val viewModel: PushNotificationsInitializer by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            // The user must pick a button; back and outside taps do not close the dialog.
            dialog?.setCancelable(false)
            allowButton.setOnClickListener {

                // Below API 26 there is no per-app notification settings screen, so the choice is
                // saved as accepted right away.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
                    pushPreferences.set(PushNotificationsCollectorConstants.PUSH_NOTIFICATIONS_INITIALIZED, true)
                    dismiss()
                } else {
                    // On API 26+ the flag is not saved here; the user is only sent to the settings
                    // screen.
                    openAppNotificationSettings(requireActivity().applicationContext)
                }

            }
            denyButton.setOnClickListener {
                pushPreferences.set(PushNotificationsCollectorConstants.PUSH_NOTIFICATIONS_INITIALIZED, false)
                dismiss()
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    fun openAppNotificationSettings(context: Context) {

        // Dismiss comes first; startActivity below still uses the fragment, which must be attached
        // at that moment.
        dismiss()

        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The "app_package" and "app_uid" extras serve older settings apps, while APP_PACKAGE
            // is the standard extra.
            putExtra(
                "app_package",
                context.packageName
            )
            putExtra(
                "app_uid",
                context.applicationInfo.uid
            )
            putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        }

        startActivity(intent)
    }

}
