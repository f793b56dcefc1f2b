package app.map.overlay

import android.view.View
import com.cytaza.rtknet2.presentation.ui.MainActivity
import org.osmdroid.util.GeoPoint

/**
 * A tap on the weather chip loads the weather at [coordinates] again (kind is the caller's tag).
 */
class WeatherClickListener(
    private val activity: MainActivity,
    private val coordinates: GeoPoint,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.loadWeather(coordinates)
    }
}
