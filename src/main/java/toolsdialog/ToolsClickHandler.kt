/*
 * Handles clicks for three entries of the Tools sheet, with the entry chosen by mode. Modes 0 and
 * 1 hide the keyboard, close the sheet and open a tool through MainActivity. Any other mode opens
 * a satellite map at the activity's last known location. When there is no location, it opens an
 * info sheet whose action asks the activity for one.
 */
package toolsdialog

import android.view.View
import androidx.core.os.bundleOf
import app.support.ModeDispatcher
import utils.DialogUtils
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.presentation.ui.tools.ToolsDialogFragment
import com.cytaza.rtknet2.satellite_map.ui.main.SatelliteMapFragment

internal class ToolsClickHandler(
    private val view: ToolsDialogFragment,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                DialogUtils.hideKeyboard(view.dialog?.window, view.requireContext())
                // Mode 0 dismisses before opening the primary tool, while mode 1 below opens the
                // secondary tool first and dismisses after.
                view.dialog?.dismiss()
                (view.activity as MainActivity).openPrimaryTool()
            }

            1 -> {
                DialogUtils.hideKeyboard(view.dialog?.window, view.requireContext())
                (view.activity as MainActivity).openSecondaryTool(null, null)
                view.dialog?.dismiss()
            }

            else -> {
                val activity = view.activity as MainActivity
                val coords = activity.getLastLocation()
                if (coords != null) {
                    // Open map fragment
                    val lat = coords.latitude
                    val lon = coords.longitude
                    val mapFragment = SatelliteMapFragment()
                    // The coordinates reach the map fragment only through these two argument keys.
                    val args = bundleOf("arg_lat" to lat, "arg_lon" to lon)
                    mapFragment.arguments = args
                    view.showSheet(mapFragment, "geomagnetic")
                } else {
                    // No location: show an info message with an action
                    val title = view.getString(R.string.satellite_info_title)
                    val message = view.getString(R.string.satellite_no_location_message)
                    // ToolsAction mode 1 keeps the activity taken when it is built, so the retry
                    // still reaches MainActivity after this sheet is gone.
                    val infoFragment = ModeDispatcher.newInstance(
                        title = title,
                        message = message,
                        onAction = ToolsAction(view, 1),
                        actionText = view.getString(R.string.action_retry_location)
                    )
                    view.showSheet(infoFragment, "infoGeneric")
                }
            }
        }
    }
}
