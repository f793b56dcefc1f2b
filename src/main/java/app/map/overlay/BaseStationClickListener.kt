/*
 * Handles a click on one base station view, with behavior fixed by the mode given at construction:
 * mode 0 applies window flags, moves to the station's coordinates and selects it, and any other
 * mode only moves there.
 */
package app.map.overlay

import android.view.View
import utils.DialogUtils
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.presentation.ui.MainActivity

class BaseStationClickListener(private val activity: MainActivity, private val station: BaseStations, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                DialogUtils.applyWindowFlags(activity.window, activity.applicationContext)
                activity.moveTo(station.coordinatesBS, true)
                activity.selectBaseStation(station)
            }
            else -> activity.moveTo(station.coordinatesBS, true)
        }
    }
}
