/*
 * Applies each piece of main-screen state to the map: the id given at construction picks which
 * branch of invoke handles a value, cast from Any? to the type that branch expects. Points and
 * load state are handled on the calling thread, while offices, dealers, GGS, KML and base stations
 * are drawn in coroutines on the activity's lifecycleScope. Office and dealer draws share
 * officeMarkersLock and base stations use baseMarkersLock, so draws on one lock run one at a time
 * and each clears the overlay it refills.
 */
package app.map.overlay

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.map.LoadState
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.domain.models.PointIcon
import com.cytaza.rtknet2.domain.models.Settings
import com.cytaza.rtknet2.domain.models.UserPoint
import com.cytaza.rtknet2.presentation.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import com.cytaza.rtknet2.databinding.MainBinding
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.domain.models.GGS
import com.cytaza.rtknet2.domain.models.GeodetikaOffices
import kml.KmlDocument

/**
 * Observer for the main screen state: points, offices, dealers, base station markers,
 * load state and settings
 * @param binding: map binding
 */
class MainStateObserver(
    private val activity: MainActivity,
    private val binding: MainBinding,
    private val id: Int
) : (Any?) -> Unit {

    /**
     * Without an id the observer takes 5, the settings branch.
     */
    constructor(binding: MainBinding, activity: MainActivity) : this(activity, binding, 5)

    /**
     * Element types are not checked by these casts; a value of the wrong outer type throws
     * ClassCastException, and null throws in branches 0 and 5, whose casts are to non-null types.
     */
    override fun invoke(params: Any?) {
        when (this.id) {

            0 -> {
                //Points and measure points
                params as List<UserPoint>
                // The overlay is emptied and refilled in one pass on the caller's thread, so a new
                // list fully replaces the old markers before the map is redrawn.
                activity.pointsOverlay!!.items.clear()
                params.forEach { point ->
                    val pointMarker = activity.markerFactory.createMarker(
                        position = point.coordinates,
                        iconResId = when (point.icon) {
                            // As a when expression this must cover every PointIcon, so a new icon
                            // value fails to compile until it gets a drawable here.
                            PointIcon.Pin -> R.drawable.ic_pin_round
                            PointIcon.Bookmark -> R.drawable.ic_bookmark_round
                            PointIcon.Star -> R.drawable.ic_star_round
                            PointIcon.Heart -> R.drawable.ic_heart_round
                            PointIcon.Flag -> R.drawable.ic_flag_round
                        },
                        title = point.name,
                        mapView = binding.mapView,
                        action = UserPointAction(point, activity)
                    )
                    activity.pointsOverlay!!.add(pointMarker)
                }
                activity.invalidateMap()
            }

            1 -> {
                //Offices
                params as List<*>?
                activity.officesOverlay!!.items.clear()
                // The overlay is cleared once on the caller's thread and again under the lock,
                // since a draw already holding the lock may have added markers after the first
                // clear.
                activity.lifecycleScope.launch(Dispatchers.Default) {
                    // A draw started before this one may still be adding its markers: draws run
                    // one at a time (as the stations' do), each replacing the markers before it.
                    activity.officeMarkersLock.withLock {
                        activity.officesOverlay.items.clear()
                        // filterIsInstance drops any element that is not GeodetikaOffices; a null
                        // list reaches the loader as null.
                        OfficesMarkerLoader(binding, activity, params?.filterIsInstance<GeodetikaOffices>()).run()
                    }
                }
            }

            2 -> {
                params as List<*>?
                activity.lifecycleScope.launch(Dispatchers.Default) {
                    // The dealers come twice after a restart (the kept list, then the reload the
                    // settings ask for): each draw replaces the markers of the one before.
                    activity.officeMarkersLock.withLock {
                        // Dealers take officeMarkersLock too, so a dealer draw also waits for any
                        // office draw in progress, and the reverse.
                        activity.dealersOverlay.items.clear()
                        addOfficeMarkers(params?.filterIsInstance<GeodetikaOffices>(), activity, binding)
                    }
                }
            }

            3 -> {
                params as List<*>?
                activity.lifecycleScope.launch(Dispatchers.Default) {
                    // GGS markers here take no lock and clear nothing first, unlike the office and
                    // base station draws.
                    GgsMarkerLoader(binding, activity, params?.filterIsInstance<GGS>()).run()
                }
            }

            4 -> {
                //Load state changes
                when (params as LoadState?) {
                    // Of the states handled here, only NewLoaded makes statusText visible;
                    // LoadedOffline and Loading hide it and the rest leave it as it is.
                    LoadState.NewLoaded -> {
                        val message = activity.getString(R.string.list_updated_message)
                        activity.showStatus(0, message)
                        activity.viewModel.clearMessage()
                        binding.statusText.visibility = View.VISIBLE
                    }

                    LoadState.LoadedOffline -> {
                        val message = activity.getString(R.string.list_not_updated_no_connection)
                        activity.showStatus(-1, message)
                        activity.viewModel.clearMessage()
                        binding.statusText.visibility = View.GONE
                    }

                    // Loading only starts the refresh indicator; this observer ends it on the
                    // station, office and GGS outcomes, not on NewLoaded or LoadedOffline.
                    LoadState.Loading -> {
                        activity.setRefreshing(true)
                        binding.statusText.visibility = View.GONE
                    }

                    LoadState.StationsLoading -> {
                        activity.setRefreshing(true)
                        val message = activity.getString(R.string.load_stations)
                        activity.showStatus(-1, message)
                    }

                    LoadState.StationsLoaded -> {
                        activity.setRefreshing(false)
                        activity.viewModel.clearMessage()
                        val message = activity.getString(R.string.stations_updated)
                        activity.showStatus(-1, message)
                    }

                    LoadState.StationsNotLoaded -> {
                        activity.setRefreshing(false)
                        activity.viewModel.clearMessage()
                        val message = activity.getString(R.string.stations_not_updated)
                        activity.showStatus(-1, message)
                    }

                    LoadState.OfficesLoading -> activity.setRefreshing(true)
                    LoadState.OfficesLoaded -> activity.setRefreshing(false)
                    // A GGS search ends the progress it started; an empty frame is said so.
                    LoadState.GgsLoaded -> activity.setRefreshing(false)
                    LoadState.GgsEmpty -> {
                        activity.setRefreshing(false)
                        activity.viewModel.clearMessage()
                        activity.showStatus(-1, activity.getString(R.string.ggs_search_empty))
                    }
                    else -> {}
                }
            }

            5 -> {
                //Settings
                params as Settings
                //Offline and login check buttons
                binding.mapControls.apply {
                    // Non-admins never see them; an admin sees each as its show flag says (a
                    // former admin's flags are left stored but not applied).
                    if (!params.admin) {
                        offlineView.visibility = View.GONE
                        fab.visibility = View.GONE
                    }
                    // Because these assignments run after the non-admin check, they alone decide
                    // the result; for a non-admin both end as GONE either way.
                    offlineView.visibility =
                        if (params.admin && params.adminShowOffline) View.VISIBLE else View.GONE
                    fab.visibility = if (params.admin && params.adminShowLoginCheck) View.VISIBLE else View.GONE
                }
                //Weather view
                if (!params.showWeather) {
                    // Turning weather off hides its view; turning it on does not show it here, but
                    // moves the map to the user's location when one is known.
                    binding.mapControls.weatherView.visibility = View.GONE
                } else {
                    //Weather is shown: use the current user location
                    val currentPoint = activity.locationOverlay!!.currentPoint()
                    if (currentPoint != null)
                        activity.moveTo(currentPoint)
                }
                if (!params.showCoverage) {
                    // Coverage off calls setCoverage(true), and coverage on calls
                    // setCoverage(false) only when a radiusPoint is stored, then centres on it;
                    // with no stored point nothing changes.
                    activity.setCoverage(true)
                }
                if (params.showCoverage) {
                    // restore radius
                    val radiusPoint = activity.viewModel.mapStateLive.value?.radiusPoint
                    radiusPoint?.let {
                        activity.setCoverage(false)
                        activity.moveTo(it)
                    }

                }
                if (!params.showGeodetikaOffices) {
                    // Hiding clears the overlay directly; showing asks the activity to draw the
                    // offices again.
                    activity.officesOverlay!!.items.clear()
                    activity.invalidateMap()
                } else {
                    activity.showOffices()
                }

                if (!params.showGeodetikaDealers) {
                    activity.dealersOverlay!!.items.clear()
                    activity.invalidateMap()
                } else {
                    activity.showDealers()
                }
            }

            6 -> {
                // The KML document is applied on the IO dispatcher; a null document leaves the
                // markers as they are.
                params as KmlDocument?
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    if (params != null) updateMarkers(activity, binding, params)
                }
            }

            7 -> {
                // Draw base stations
                params as List<*>?
                activity.basesClusterOverlay!!.items.clear()
                //add Base Station marker to the group
                activity.lifecycleScope.launch(Dispatchers.Default) {
                    // Draws run one at a time, each replacing the markers of the one before.
                    activity.baseMarkersLock.withLock {
                        // Both base overlays are cleared again under baseMarkersLock, since an
                        // earlier draw may still have been adding markers after the clear on the
                        // caller's thread.
                        activity.basesOverlay.items.clear()
                        activity.basesClusterOverlay.items.clear()
                        drawBaseMarkers(activity, params?.filterIsInstance<BaseStations>(), binding)
                    }
                }
                // The distance check runs on the caller's thread as soon as the draw is launched,
                // without waiting for its markers, and is skipped for a null list.
                if (params!=null){
                    activity.viewModel.checkStationDistance()
                }
            }

            else -> {
                params as List<*>?
                // A new search result (or the empty list that ends a search) replaces the markers
                // of the one before.
                activity.ggsOverlay.markers.clear()
                // Any id outside 0 to 7 lands here; the markers are cleared on the caller's thread
                // and a null list draws nothing, as orEmpty gives an empty list.
                activity.lifecycleScope.launch(Dispatchers.Default) {
                    addStationMarkers(params.orEmpty().filterIsInstance<GGS>(), activity, binding)
                }
            }
        }
    }
}
