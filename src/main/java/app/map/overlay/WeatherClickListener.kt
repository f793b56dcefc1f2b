package app.map.overlay

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.support.ModeDispatcher
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.domain.usecases.GetWeatherForecastUseCase
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import org.osmdroid.util.GeoPoint
import java.util.Locale

/**
 * A tap on the weather chip opens the daily forecast at [coordinates] (the place the chip shows),
 * one line a day with the lowest and highest temperature; without an answer from the weather
 * service a message says so (kind is the caller's tag).
 */
class WeatherClickListener(
    private val activity: MainActivity,
    private val coordinates: GeoPoint,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The forecast is fetched off the main thread; the message and the dialog are touched only
        // after switching to Main.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val daily = activity.get<GetWeatherForecastUseCase>().execute(coordinates)?.daily
            withContext(Dispatchers.Main) {
                // A null result and a result without daily data end in the same message.
                if (daily == null) {
                    activity.showMessage(Snackbar.LENGTH_LONG, activity.getString(R.string.weather_forecast_unavailable))
                    return@withContext
                }
                // The three daily arrays are indexed by the dates' positions, so both temperature
                // arrays must be at least as long as dates. Locale.US keeps the dot separator:
                // 12.34 shows as "12.3".
                val days = daily.dates.indices.joinToString("\n") {
                    activity.getString(
                        R.string.weather_forecast_day, daily.dates[it],
                        String.format(Locale.US, "%.1f", daily.minTemperatures[it]),
                        String.format(Locale.US, "%.1f", daily.maxTemperatures[it])
                    )
                }
                ModeDispatcher.newInstance(activity.getString(R.string.weather_forecast), days)
                    .show(activity.supportFragmentManager, "weatherForecast")
            }
        }
    }
}
