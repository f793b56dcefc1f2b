/*
 * Shows a sheet that cannot be cancelled and asks the user to allow notifications; its two buttons
 * hand off to RationaleClickListener, and openNotificationSettings closes the sheet and opens this
 * app's system notification settings.
 */
package com.cytaza.rtknet2.push_notifications.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.annotation.RequiresApi
import app.permissions.ArrayValueCollector
import com.cytaza.rtknet2.core.base.BaseMaxScreenFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import pushbinding.PushNotificationsBinding
import app.push.dialog.PushViewModel
import app.push.dialog.RationaleClickListener

class PushNotificationsDialog :
    BaseMaxScreenFragment<PushNotificationsBinding>(PushNotificationsBinding::inflate) {

    /**
     * Null until onCreate runs, then created once per fragment instance.
     */
    @JvmField var permissionRequester: ArrayValueCollector? = null

    /**
     * Lazy, so the ViewModel is looked up only when value is first read.
     */
    @JvmField val viewModel: Lazy<PushViewModel> = viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission launcher must be registered before the sheet starts.
        permissionRequester = ArrayValueCollector(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            // With cancelling disabled, back presses and outside taps do not close the dialog, so
            // the user has to pick a button.
            dialog?.setCancelable(false)
            // Allow asks POST_NOTIFICATIONS on 33+ (or opens the settings); deny counts a refusal.
            allowButton.setOnClickListener(RationaleClickListener(this@PushNotificationsDialog, 1))
            denyButton.setOnClickListener(RationaleClickListener(this@PushNotificationsDialog, 0))
        }
    }

    /**
     * The settings action exists from API 26, so callers must check the version first.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun openNotificationSettings(context: Context) {

        dismiss()

        // The extra package key is the one read from API 26; the two plain keys are for older
        // settings screens that look for them.
        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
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
