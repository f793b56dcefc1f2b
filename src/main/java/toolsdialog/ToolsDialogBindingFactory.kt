/*
 * Builds the view binding for the Tools sheet from the dialog_tools layout. It inflates the layout
 * detached, attaches it on request, finds every required child by id and throws with the resource
 * name of the first missing one. Twenty-four ids are checked. Seventeen item rows are kept and
 * passed in constructor order to DialogToolsBinding with the root cast to ConstraintLayout, while
 * the header, item_sho and the five station rows are only checked. Callers share one instance
 * through the companion.
 */
package toolsdialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.databinding.DialogToolsBinding

internal class ToolsDialogBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> DialogToolsBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogToolsBinding {
        // Attach false returns the layout root itself, which the lookups and the cast depend on;
        // adding it by hand afterwards still honours attachToParent.
        val root = inflater.inflate(R.layout.dialog_tools, parent, false)
        if (attachToParent) {
            // A true flag with a null parent throws before any lookup runs.
            parent!!.addView(root)
        }
        // Presence check only: the header is not stored in the binding.
        ViewBindings.findChildViewById<View>(root, R.id.header_layout)
            ?: missingView(root, R.id.header_layout)
        val batteryItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_battery)
            ?: missingView(root, R.id.item_battery)
        val bluetoothItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_bluetooth)
            ?: missingView(root, R.id.item_bluetooth)
        val gnssItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_gnss)
            ?: missingView(root, R.id.item_gnss)
        val gpsItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_gps)
            ?: missingView(root, R.id.item_gps)
        val gpsI = ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_gps_i)
            ?: missingView(root, R.id.item_gps_i)
        val imuItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_imu)
            ?: missingView(root, R.id.item_imu)
        val inertialItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_inertial)
            ?: missingView(root, R.id.item_inertial)
        val locItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_loc)
            ?: missingView(root, R.id.item_loc)
        val logsItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_logs)
            ?: missingView(root, R.id.item_logs)
        val molniyaItem = ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_molniya)
            ?: missingView(root, R.id.item_molniya)
        val onR2Item = ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_onR2)
            ?: missingView(root, R.id.item_onR2)
        val quick = ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_quick)
            ?: missingView(root, R.id.item_quick)
        val ratio = ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_ratio)
            ?: missingView(root, R.id.item_ratio)
        val rtcm = ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_rtcm)
            ?: missingView(root, R.id.item_rtcm)
        // rtcmS holds item_rtcm_e and rtcmV holds item_rtcm_l, and the binding takes them in that
        // order.
        val rtcmS = ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_rtcm_e)
            ?: missingView(root, R.id.item_rtcm_e)
        val rtcmV = ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_rtcm_l)
            ?: missingView(root, R.id.item_rtcm_l)
        val serveur = ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_serveur)
            ?: missingView(root, R.id.item_serveur)
        // These six rows, item_sho and the station rows, must exist in the layout but are not
        // passed to the binding.
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_sho)
            ?: missingView(root, R.id.item_sho)
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_station_base)
            ?: missingView(root, R.id.item_station_base)
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_station_base_s)
            ?: missingView(root, R.id.item_station_base_s)
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_station_base_p)
            ?: missingView(root, R.id.item_station_base_p)
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_station_rover)
            ?: missingView(root, R.id.item_station_rover)
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.item_station_rover_p)
            ?: missingView(root, R.id.item_station_rover_p)
        // The arguments are positional, so any change to the kept rows must keep this order in
        // step with the binding constructor; a root of another type fails the cast.
        return DialogToolsBinding(
            root as ConstraintLayout,
            batteryItem,
            bluetoothItem,
            gnssItem,
            gpsItem,
            gpsI,
            imuItem,
            inertialItem,
            locItem,
            logsItem,
            molniyaItem,
            onR2Item,
            quick,
            ratio,
            rtcm,
            rtcmS,
            rtcmV,
            serveur
        )
    }

    /**
     * Nothing as the return type makes each elvis fallback end the build, so every kept row is
     * non-null; the message uses the full resource name of the id.
     */
    private fun missingView(rootView: View, id: Int): Nothing {
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * The factory holds no state, so one instance serves every inflation.
         */
        internal val factory = ToolsDialogBindingFactory()
    }
}
