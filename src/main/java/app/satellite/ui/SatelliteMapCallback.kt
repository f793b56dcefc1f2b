/*
 * Acts as a single callback with two roles, fixed by the constructor used: rendering a loaded
 * satellite list, or handling a satellite picked in that list. The list role fills the count
 * labels, passes the list to the sky view, and gives that view a click listener that scrolls the
 * list to a tapped satellite. It then builds an adapter whose action listener is a pick-role
 * instance. A pick highlights that satellite, fires the view's listener and refreshes the dialog
 * window.
 */
package app.satellite.ui

import android.view.View
import app.satellite.view.SatelliteClickListener
import app.ui.callbacks.UiCallback
import app.ui.updateDialogWindow
import com.cytaza.rtknet2.domain.models.Satellite
import com.cytaza.rtknet2.domain.models.SatelliteCategory
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.satellite_map.databinding.FragmentSatelliteMapBinding
import com.cytaza.rtknet2.satellite_map.ui.main.SatelliteMapFragment

/**
 * Shows a loaded satellite list, or highlights a satellite picked in that list.
 */
class SatelliteMapCallback private constructor(
        private val fragment: SatelliteMapFragment,
        private val binding: FragmentSatelliteMapBinding,
        private val selectsSatellite: Boolean
) : (Any?) -> Unit
{
    /** Receives the loaded satellite list. */
    constructor(fragment: SatelliteMapFragment, binding: FragmentSatelliteMapBinding) : this(fragment, binding, false)

    /** Receives a satellite picked in the list. */
    constructor(binding: FragmentSatelliteMapBinding, fragment: SatelliteMapFragment) : this(fragment, binding, true)

    // The argument must suit the role, a Satellite when picking and a List when loading, or the
    // cast throws ClassCastException; the list cast checks only List, not its elements.
    override fun invoke(value: Any?)
    {
        if (selectsSatellite)
        {
            val satellite = value as Satellite
            binding.satelliteView.apply {
                selectedSatellite = satellite
                invalidate()
                // Calls the listener installed by the list role, which scrolls the list to this
                // satellite; if no list was loaded yet, the listener is null and nothing happens.
                satelliteClickListener?.onSatelliteSelected(satellite)
            }
            updateDialogWindow(fragment.dialog?.window, fragment.requireContext())
        }
        else
        {
            @Suppress("UNCHECKED_CAST")
            val satellites = value as List<Satellite>

            fragment.setControlsVisible(false)

            fragment.binding.apply {
                // An empty list shows only the empty layout, while any satellite shows the list,
                // sky view and content instead.
                recyclerView.visibility = if (satellites.isNotEmpty()) View.VISIBLE else View.GONE
                emptyLayout.visibility = if (satellites.isEmpty()) View.VISIBLE else View.GONE
                satelliteView.visibility = if (satellites.isNotEmpty()) View.VISIBLE else View.GONE
                contentLayout.visibility = if (satellites.isNotEmpty()) View.VISIBLE else View.GONE

                // Each label gets its category's count; for example, three GPS and two Galileo
                // satellites give GPS 3, Galileo 2 and a total of 5.
                gpsCountText.text = fragment.getString(
                        R.string.satellite_count_gps,
                        satellites.count { it.category == SatelliteCategory.GPS }.toString()
                )
                glonassCountText.text = fragment.getString(
                        R.string.satellite_count_glonass,
                        satellites.count { it.category == SatelliteCategory.GLONASS }.toString()
                )
                beidouCountText.text = fragment.getString(
                        R.string.satellite_count_beidou,
                        satellites.count { it.category == SatelliteCategory.BEIDOU }.toString()
                )
                irnssCountText.text = fragment.getString(
                        R.string.satellite_count_irnss,
                        satellites.count { it.category == SatelliteCategory.IRNSS }.toString()
                )
                galileoCountText.text = fragment.getString(
                        R.string.satellite_count_galileo,
                        satellites.count { it.category == SatelliteCategory.GALILEO }.toString()
                )
                qzssCountText.text = fragment.getString(
                        R.string.satellite_count_qzss,
                        satellites.count { it.category == SatelliteCategory.QZSS }.toString()
                )
                // Uses the list size, so it equals the sum of the six labels only when every
                // satellite is in one of those categories.
                totalCountText.text = fragment.getString(
                        R.string.satellite_count_total,
                        satellites.size.toString()
                )
            }

            binding.satelliteView.apply {
                setSatellites(satellites)
                // requireArguments throws if the fragment has no arguments, and Bundle.getDouble
                // returns 0.0 when the key is absent.
                latitude = fragment.requireArguments().getDouble("arg_lat")
                longitude = fragment.requireArguments().getDouble("arg_lon")
                satelliteClickListener = SatelliteClickListener { satellite ->
                    // Bring the tapped satellite into view in the list
                    val position = satellites.indexOf(satellite)
                    // indexOf returns -1 for a satellite not in this list, and this check skips
                    // the scroll in that case.
                    if (position >= 0)
                    {
                        binding.recyclerView.scrollToPosition(position)
                    }
                }
            }

            // Because the action listener is a pick-role instance, a selection in the list runs
            // the first branch above.
            fragment.satelliteAdapter = SatelliteAdapter(
                    items = satellites,
                    actionListener = SatelliteMapCallback(fragment.binding, fragment),
                    selectListener = UiCallback(fragment, 1)
            ).also {
                fragment.binding.recyclerView.apply {
                    adapter = it
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
