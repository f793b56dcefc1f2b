package coordinatesearch

import android.view.View
import androidx.lifecycle.Observer
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.presentation.ui.coordinatesearch.CoordinateSearchDialogFragment
import formatting.formatCoordinate
import org.osmdroid.util.GeoPoint

/**
 * Observes the coordinate search: kind 0 the found point (shown as "lat, lon", the map buttons
 * enabled), kind 1 the error (the "not recognised" line).
 */
class CoordinateSearchCallback(
    private val fragment: CoordinateSearchDialogFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (fragment.view == null) return
        val binding = fragment.binding
        when (kind) {
            0 -> {
                val point = value as GeoPoint?
                binding.searchQlf.text = point?.let {
                    fragment.getString(R.string.coordinates_pair_fmt, it.latitude.formatCoordinate(), it.longitude.formatCoordinate())
                } ?: ""
                binding.lookForPoint.isEnabled = point != null
                binding.openMap.isEnabled = true
            }
            else -> {
                val error = value as String?
                binding.findQlf.visibility = if (error == null) View.GONE else View.VISIBLE
                binding.findQlf.text = if (error == null) "" else fragment.getString(R.string.coordinates_not_recognized)
            }
        }
    }
}
