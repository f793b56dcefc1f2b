/*
 * Handles a click tied to one map point and picks its work by action. Action 0 saves the point as
 * a user point in the background. Action 1 locks the window and shows a message with the point's
 * coordinates. Any other value locks the window and opens the point edit dialog for that
 * coordinate.
 */
package app.map.overlay

import android.view.View
import org.osmdroid.util.GeoPoint as Coordinates
import utils.DialogUtils
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.presentation.ui.userpoint.PointEditDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import java.util.Locale

class MapClickHandler(private val activity: MainActivity, private val point: Coordinates, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Runs on the IO dispatcher of the view model's scope, so the save keeps the main
            // thread free.
            0 -> activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
                addUserPoint(activity.viewModel, point)
            }
            1 -> {
                DialogUtils.lockWindow(activity.window, activity.applicationContext)
                val message = activity.getString(
                    R.string.base_station_not_fount_message,
                    String.format(Locale.US, "%.6f", point.latitude),
                    String.format(Locale.US, "%.6f", point.longitude)
                )
                DialogUtils.showMessage(
                    message,
                    activity
                )
                activity.showMessage(-1, activity.getString(2131886238))
            }
            else -> {
                DialogUtils.lockWindow(activity.window, activity.applicationContext)
                PointEditDialogFragment().apply {
                    // The label is needed because inside apply the fragment's own point property
                    // would shadow the handler's point.
                    coordinates = this@MapClickHandler.point
                    nameChanged = false
                    this.point = null
                }.show(activity.supportFragmentManager, "PointEdit")
            }

        }
    }
}
