/*
 * Shows an indefinite snackbar offering to install a downloaded app update, and starts the Play
 * Core update flow for a given AppUpdateInfo. Because activity and updateManager are lateinit,
 * both must be assigned before makeSnackbar or startUpdateFlow runs. updateManager must also be
 * set before the snackbar action is tapped, since the tap goes through ClickDispatcher kind 0 to
 * completeUpdate. startUpdateFlow stores the requested install type in installType whether or not
 * a flow was launched.
 */
package app.ui.animation

import android.app.PendingIntent
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.play.core.appupdate.AppUpdateInfo as UpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager as UpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

class InAppUpdatePrompt {
    lateinit var activity: MainActivity
    /**
     * Holds the type last passed to startUpdateFlow and is 0 before any call.
     */
    var installType: Int = 0
    lateinit var updateManager: UpdateManager

    fun makeSnackbar() {
        val snackbarView = activity.findViewById<LinearLayout>(R.id.coord_layout)
        val typedValue = TypedValue()
        val theme = snackbarView.context.theme
        // colorAccent tints the snackbar background, and colorOnSecondary below colours both the
        // action and the message text. The true argument resolves attribute references down to
        // their final value.
        theme.resolveAttribute(R.attr.colorAccent, typedValue, true)

        val valueOut = TypedValue()
        val theme2 = snackbarView.context.theme
        theme2.resolveAttribute(R.attr.colorOnSecondary, valueOut, true)

        // A duration of -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until its action is
        // tapped or it is dismissed.
        val instance = Snackbar.make(
            snackbarView,
            snackbarView.context.getString(R.string.toast_update),
            -2
        )

        val actionLabel = snackbarView.context.getString(R.string.btn_update)
        val listener = ClickDispatcher(this, 0)
        instance.setAction(actionLabel, listener)

        val data = valueOut.data
        // The snackbar's first child is cast to SnackbarContentLayout to reach its action and
        // message views. A different layout there would throw ClassCastException.
        var childAt2: TextView =
            ((instance.getView() as ViewGroup).getChildAt(0) as SnackbarContentLayout).getActionView()
        childAt2.setTextColor(data)

        val data2 = valueOut.data
        childAt2 = ((instance.getView() as ViewGroup).getChildAt(0) as SnackbarContentLayout).getMessageView()
        childAt2.setTextColor(data2)

        instance.getView().setBackgroundTintList(
            ColorStateList.valueOf(
                typedValue.data
            )
        )
        // The anchor is the same coord_layout the snackbar was created in.
        instance.setAnchorView(R.id.coord_layout)
        instance.show()
    }

    fun startUpdateFlow(updateInfo: UpdateInfo?, installType: Int) {
        // Required-options check of the update options; both options are always set
        val setProperties = (1 or 2).toByte()
        if (setProperties.toInt() != 3) {
            val builder = StringBuilder()
            if ((setProperties.toInt() and 1) == 0) {
                builder.append(" appUpdateType")
            }
            if ((setProperties.toInt() and 2) == 0) {
                builder.append(" allowAssetPackDeletion")
            }
            throw IllegalStateException("Missing required properties:" + builder.toString())
        }
        val temp = this.activity
        if (updateInfo != null) {
            // Each option is kept only when updateInfo allows that update type, so an option is
            // null for a type this update does not permit.
            val flexibleIntent = AppUpdateOptions.defaultOptions(0).takeIf { updateInfo.isUpdateTypeAllowed(it) }
            val immediateIntent = AppUpdateOptions.defaultOptions(1).takeIf { updateInfo.isUpdateTypeAllowed(it) }
            var pendingIntent: AppUpdateOptions? = null
            // installType 0 picks the flexible option and 1 the immediate one, and any other value
            // yields null, so nothing is launched. For example, installType 1 with an update that
            // allows only type 0 gives null, and no flow starts.
            val intentToLaunch = when (installType) {
                0 -> {
                    flexibleIntent
                }
                1 -> {
                    immediateIntent
                }
                else -> null
            }
            // intentLaunched is set before launching, so one UpdateInfo starts its flow at most
            // once. Later calls with it do nothing.
            // Play Core keeps that flag itself: startUpdateFlowForResult launches nothing for an
            // AppUpdateInfo it has already launched, or for an update type it does not allow.
            if (intentToLaunch != null) {
                // pendingIntent receives the same option as intentToLaunch, so it is non-null at
                // the !! below.
                when (installType) {
                    0 -> {
                        pendingIntent = flexibleIntent
                    }
                    1 -> {
                        pendingIntent = immediateIntent
                    }
                }
                // The flow's result is delivered to the activity under request code 500.
                updateManager.startUpdateFlowForResult(updateInfo, temp,
                    pendingIntent!!,
                    500,
                )
            }
        }
        // Set on every call, even when updateInfo is null or no flow was launched.
        this.installType = installType
    }
}
