/*
 * Builds the base-station markers and puts them into either a clustered or a plain overlay,
 * depending on the grouping setting, then empties the other overlay. The cluster icon is drawn
 * from a drawable, and the cluster overlay is set up on every call whatever the mode. The map
 * refresh, state reset and active-to-total count label then run on the main thread.
 */
package app.map.overlay

import android.graphics.Bitmap
import android.graphics.Canvas
import com.cytaza.rtknet2.databinding.MainBinding
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.presentation.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun drawBaseMarkers(
    _binding: MainActivity,
    bases: List<BaseStations>?,
    binding: MainBinding,
) {

    // 0: markers go to the cluster overlay, 1: markers go to the plain overlay
    val mode = if (_binding.viewModel.settings.value?.groupBases == false) 1 else 0


    // drawable used as the cluster icon
    val drawable =
        _binding.applicationContext.getDrawable(2131230867)!!

    // The bitmap takes the drawable's intrinsic size, and setBounds then makes the drawable fill
    // it exactly before drawing.
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)


    val canvas = Canvas(bitmap)

    drawable.setBounds(0, 0, canvas.width, canvas.height)

    drawable.draw(canvas)

    _binding.basesClusterOverlay.apply {
        setClusterEnabled(true)
        clusterIcon = bitmap
        setGridSize(7)
    }

    // A null list adds no markers and is counted as no stations.
    bases?.forEach { base ->
        var marker = when (mode) {
            // Only clustered markers get the station name as a title; both branches pass the same
            // station to the select action, differing only in its kind.
            0 -> {
                _binding.markerFactory.createMarker(
                    position = base.coordinatesBS,
                    iconResId = _binding.markerFactory.getDirectionIcon(
                        base.statusBS,
                        base.favouriteBS,
                        _binding.viewModel.settings.value?.adminShowFrogs == true
                    ),
                    title = base.nameBS,
                    mapView = _binding.binding.mapView,
                    action = BaseStationSelectAction(_binding, base, 0)
                )
            }

            else -> {
                _binding.markerFactory.createMarker(
                    position = base.coordinatesBS,
                    iconResId = _binding.markerFactory.getDirectionIcon(
                        base.statusBS,
                        base.favouriteBS,
                        _binding.viewModel.settings.value?.adminShowFrogs == true
                    ),
                    mapView = _binding.binding.mapView,
                    action = BaseStationSelectAction(
                        _binding,
                        base,
                        1
                    )
                )
            }
        }


        // Position and icon are set again here, with the icon resolved through the application
        // context from the same status, favourite and admin flags. The centred anchor puts the
        // middle of the icon on the station's coordinates.
        marker.apply {
            position = base.coordinatesBS
            icon = _binding.applicationContext.getDrawable(
                _binding.markerFactory.getDirectionIcon(
                    base.statusBS,
                    base.favouriteBS,
                    _binding.viewModel.settings.value?.adminShowFrogs == true
                )
            )
            image = null
            setAnchor(0.5f, 0.5f)
            setOnMarkerClickListener(
                MarkerClickAction(
                    3,
                    activity = _binding,
                    base
                )
            )
        }
        when (mode) {
            0 -> {
                _binding.basesClusterOverlay.add(marker)
            }
            else -> {
                _binding.basesOverlay.add(marker)
            }
        }

    }

    // empty the overlay that is not in use
    when (mode) {
        0 -> {
            // Without this, stations added in the previous mode would still show in the overlay
            // not in use.
            _binding.basesOverlay.items.clear()
        }
        else -> {
            _binding.basesClusterOverlay.items.clear()
        }
    }

    withContext(Dispatchers.Main) {
        _binding.refreshMap()
        _binding.viewModel.resetState()
        // An index of -1 leaves no cluster item selected after the redraw.
        _binding.basesClusterOverlay.selectedIndex = -1
    }
    withContext(Dispatchers.Main) {
        _binding.refreshBaseStations()

        _binding.refreshMap()

        // For example, five stations with three having statusBS true give 3 and 5 to the format
        // string.
        val activeCount = bases.orEmpty().filter { it.statusBS }.size
        val totalCount = bases.orEmpty().size
        val summaryText = _binding.getString(
            2131886542,
            activeCount,
            totalCount
        )
        binding.controls.stationCountText.text = summaryText
    }

}
