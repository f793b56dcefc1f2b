/*
 * Handles clicks on map controls, with the action picked by mode. Mode 0 re-centers on and follows
 * the user's location, and mode 1 forces a fresh base station load. Any other mode, including the
 * 2 set by the secondary constructor, cycles the tile source. Each tile source change is applied
 * to the map view and also stored through the view model under a key string.
 */
package app.map.overlay

import android.view.View
import androidx.lifecycle.viewModelScope
import com.cytaza.rtknet2.databinding.MainBinding
import app.map.LoadState
import app.map.TileSources
import app.tasks.StationRefreshThread
import utils.DialogUtils
import com.cytaza.rtknet2.presentation.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.tileprovider.tilesource.TileSourceFactory

class MapClickListener(private val activity: MainActivity, private val binding: MainBinding, private val mode: Int) : View.OnClickListener {

    /**
     * Here the binding comes before the activity, unlike in the primary constructor, and this
     * constructor always sets mode 2.
     */
    constructor(binding: MainBinding, activity: MainActivity) : this(activity, binding, 2)

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                DialogUtils.applyWindowFlags(activity.window, activity.applicationContext)
                activity.refreshMap()
                activity.locationOverlay.enableFollowLocation()
                binding.map.controller.animateTo(activity.locationOverlay.myLocation, null, null)
            }
            1 -> {
                DialogUtils.applyWindowFlags(activity.window, activity.applicationContext)
                // The station markers are cleared before the reload posts its new list.
                activity.basesClusterOverlay.markers.clear()
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    loadBaseStations(true, viewModel)
                }
                // The load is launched first, but its postValue results reach the main thread only
                // after this click handler returns, so Loading is then replaced by NewLoaded or
                // LoadedOffline.
                activity.viewModel.messageLive.value = LoadState.Loading
                binding.fab.isClickable = false
                StationRefreshThread(binding).start()
            }
            else -> {
                // Cycles ESRI -> Mapnik -> OpenTopo -> ESRI
                val currentTileSource = binding.map.tileProvider.tileSource
                if (currentTileSource == TileSources.ESRI) {
                    binding.map.setTileSource(TileSourceFactory.MAPNIK)
                    activity.viewModel.setTileSource("tile_source_mapnik")
                } else if (currentTileSource == TileSourceFactory.MAPNIK) {
                    binding.map.setTileSource(TileSourceFactory.OpenTopo)
                    activity.viewModel.setTileSource("tile_source_opentopo")
                } else {
                    binding.map.setTileSource(TileSources.ESRI)
                    activity.viewModel.setTileSource("tile_source_esri")
                }
                binding.map.invalidate()
            }
        }
    }
}
