package app.map.overlay

import android.view.View
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.databinding.MainBinding
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.presentation.ui.MainActivity

/**
 * Shows the "connect to base station" button for the nearest active station (the Kotlin form of
 * BaseStationButtonJob): its name and distance; a tap moves the map to it. Runs on the main
 * thread; a null station shows nothing.
 */
internal class NearestStationPresenter(
    private val station: BaseStations?,
    private val activity: MainActivity,
    private val binding: MainBinding,
) {
    fun run() {
        // A null station returns before anything changes, so the overlays and the button stay as
        // they were.
        val station = station ?: return
        activity.resetOverlays()
        // An unknown distance fills the second placeholder with an empty string, not "null".
        binding.connectButton.text = activity.getString(
            R.string.connect_to_bs_button_text,
            station.nameBS,
            station.distanceBS?.toString() ?: ""
        )
        binding.connectButton.visibility = View.VISIBLE
        binding.connectButton.setOnClickListener(BaseStationClickListener(activity, station, 1))
    }
}
