/*
 * Shows a base station's details in a small dialog whose view model receives the station stored
 * under arg_base_station. onViewCreated fills the name, coordinates, place, distance, ports and
 * last-online text from the station. It then wires LiveData observers and click listeners that
 * route events back to this fragment through DetailsDataObserver, DetailsClickListener and
 * DispatchFunction. The status area, favourite icon and favourite spinner are redrawn by the
 * public methods below. Background work runs on the IO dispatcher and writes to views on the main
 * thread.
 */
package com.cytaza.rtknet2.presentation.ui.details

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.cytaza.rtknet2.databinding.DialogDetailsBinding
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.core.base.BaseSmallFragment
import com.cytaza.rtknet2.domain.models.BaseStations
import app.basestation.details.DetailsViewModel
import app.basestation.details.DetailsBindingInflater
import app.basestation.details.DetailsClickListener
import app.basestation.details.DetailsDataObserver
import app.basestation.details.StationCopyListener
import app.basestation.details.observeState
import app.basestation.details.updateNearbyStations
import app.ggs.ui.DispatchFunction
import formatters.DateFormatter
import dialogs.ExpandOnShowListener
import formatting.formatCoordinate
import formatting.formatDistance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DetailsDialogFragment :
    BaseSmallFragment<DialogDetailsBinding>(DetailsBindingInflater) {

    /**
     * requireArguments throws if no arguments were set; the Serializable becomes the view model
     * factory's parameter.
     */
    val viewModel: DetailsViewModel by viewModel { parametersOf(requireArguments().getSerializable("arg_base_station")) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ExpandOnShowListener receives the dialog itself and acts when the dialog is shown.
        dialog?.let { it.setOnShowListener(ExpandOnShowListener(it)) }
        with(viewModel) {
            // Settings are read from the use case only once per view model; a recreated view
            // reuses the stored value.
            if (savedSettings.value == null) savedSettings.value = getSettingsUseCase.execute()
            launchCoordinates(station.coordinatesBS)
            val station = station
            with(binding!!) {
                // A null settings value fails both checks, so local time is skipped until settings
                // say admin and showLocalTime.
                if (settings.value?.admin == true && settings.value?.showLocalTime == true) {
                    launchLocalTime(station.coordinatesBS)
                    loading.observe(viewLifecycleOwner) { zone ->
                        // DispatchFunction 8 shows the time there as "HH:mm (UTC+3, zone)".
                        if (zone.isNotEmpty()) DispatchFunction(8, this, this@DetailsDialogFragment).invoke(zone)
                    }
                }
                // Hidden here on every view creation, whichever branch ran above.
                tvLocalTime.isGone = true
                tvName.text = station.nameBS
                tvCoordinates.text = getString(
                    2131886221,
                    station.coordinatesBS.latitude.formatCoordinate(),
                    station.coordinatesBS.longitude.formatCoordinate()
                )
                tvPlace.text = station.placeBS ?: ""
                tvName.setOnLongClickListener {
                    StationCopyListener(this@DetailsDialogFragment, station).onLongClick(it)
                    true
                }
                // formatDistance is skipped when distanceBS is null, which selects the
                // unknown-distance text.
                val distance = station.distanceBS?.formatDistance()
                tvDistance.text =
                    if (distance == null) getString(R.string.distance_unknown)
                    else getString(R.string.from_me, distance)
                // With two ports, the second goes to the main label and the first to the extra
                // one; a null list or any other size hides both labels. Example: [2101, 2102]
                // shows 2102, with 2101 as the extra port.
                when (station.portBS?.size) {
                    1 -> {
                        tvPort.text = station.portBS?.get(0)?.toString()
                        tvPortExtra.isGone = true
                    }

                    2 -> {
                        tvPort.text = station.portBS?.get(1)?.toString()
                        tvPortExtra.text = station.portBS?.get(0)?.toString()
                    }

                    else -> {
                        tvPort.isGone = true
                        tvPortExtra.isGone = true
                    }
                }
                // lastOnlineBS is multiplied by 1000 to make a millisecond Date, and null or 0
                // gives the no-information text. Otherwise a working station shows the plain works
                // text and ignores the formatted time, while a stopped one shows the time inside
                // the no-work text.
                tvLastOnline.text =
                    station.lastOnlineBS?.takeIf { it != 0L }?.let { lastOnline ->
                        SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(
                            Date(lastOnline * 1000)
                        )
                    }?.let {
                        if (station.statusBS) requireContext().getString(R.string.station_works)
                        else requireContext().getString(R.string.station_no_work, it)
                    } ?: requireContext().getString(R.string.station_no_information)
                // For a stopped station, updateStatus overwrites tvLastOnline again once its
                // background formatting finishes.
                updateStatus(station)

                // Until isFavorite has a value, the icon shows as checked.
                updateFavoriteIcon(isFavorite.value ?: true)
                ivFavorite.setOnClickListener(DetailsClickListener(this@DetailsDialogFragment, 2))
                // This collection is tied to the view's lifecycle, so it ends with the view and a
                // recreated view starts its own.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    observeState(this@DetailsDialogFragment)
                }
                message.observe(viewLifecycleOwner) { DetailsDataObserver(this@DetailsDialogFragment, 1)(it) }
                expandedState.observe(viewLifecycleOwner) { DetailsDataObserver(this@DetailsDialogFragment, 0)(it) }
                navigation.observe(viewLifecycleOwner) { DetailsDataObserver(this@DetailsDialogFragment, 2)(it) }
                isExpanded.observe(viewLifecycleOwner) { DispatchFunction(7, content, this@DetailsDialogFragment).invoke(it) }
                btnExpand.setOnClickListener(DetailsClickListener(this@DetailsDialogFragment, 0))
                btnVerify.setOnClickListener(DetailsClickListener(this@DetailsDialogFragment, 3))
                loadBase(viewModel.station)
                loadHive()
                // The nearest active stations are computed off the main thread.
                val detailsBinding = this
                // This uses the fragment's lifecycleScope, not the view's, so the work keeps
                // running if only the view is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    updateNearbyStations(this@DetailsDialogFragment, station, detailsBinding)
                }
                // Each report change redraws the status, which hides the report button once a
                // report value exists.
                report.observe(viewLifecycleOwner) { updateStatus(viewModel.station) }
                favoriteChanged.observe(viewLifecycleOwner) { isFavorite -> updateFavoriteIcon(isFavorite) }
            }
        }
    }

    /**
     * A working station only hides the report button. Otherwise the status image is set, the
     * last-online text is reformatted in the background, and the report button is shown only for a
     * long enough outage with no report yet.
     */
    fun updateStatus(baseStations: BaseStations) {
        with(binding!!) {
            if (baseStations.statusBS) {
                btnReport.isGone = true
            } else {
                ivStatus.setImageResource(R.drawable.latlng_image)
                // Captured binding, so the coroutine writes to the views that existed when it
                // started.
                val statusBinding = binding!!
                lifecycleScope.launch(Dispatchers.IO) {
                    val lastSeen = DateFormatter.formatLastOnline(baseStations.lastOnlineBS, statusBinding.root.context)
                    withContext(Dispatchers.Main) { statusBinding.tvLastOnline.text = lastSeen }
                }
                // The report button is offered only for stations offline for more than 30 minutes
                baseStations.takeIf { it.lastOnlineBS != null && it.lastOnlineBS!!.times(1000) < System.currentTimeMillis() - 30 * 60 * 1000 }?.let {
                    if (viewModel.report.value == null) btnReport.isVisible = true else btnReport.isGone = true
                } ?: run { btnReport.isGone = true }
                // The listener is attached even when the button is hidden.
                btnReport.setOnClickListener(DetailsClickListener(this@DetailsDialogFragment, 1))
            }
        }
    }

    /**
     * While loading, the spinner shows and the favourite icon turns invisible but keeps its space,
     * so the layout does not shift.
     */
    fun setLoadingVisible(is_loading: Boolean) {
        binding!!.apply {
            progressFavorite.isVisible = is_loading
            ivFavorite.isInvisible = is_loading
        }
    }

    /**
     * Anchored to the dialog window's decor view; the !! throws when there is no dialog or no
     * window.
     */
    fun showSnackbar(message: String) {
        utils.showSnackbar(
            message,
            requireContext(),
            dialog?.window?.decorView!!,
            2131362076,
            null,
            null,
            -1
        )
    }

    fun updateFavoriteIcon(isFavorite: Boolean) {
        binding!!.ivFavorite.setImageResource(
            if (isFavorite) R.drawable.ic_favorite_checked
            else R.drawable.ic_favorite_unchecked
        )
    }
}
