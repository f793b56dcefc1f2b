/*
 * Fetches current and daily weather for a point from the weather API and copies the fields it
 * needs into the domain response types. Both methods pass the point's latitude and longitude with
 * the timezone set to auto. Both return null when the call or the mapping throws, so callers must
 * handle a missing forecast.
 */
package app.gnss

import com.cytaza.rtknet2.domain.models.CurrentWeatherData
import com.cytaza.rtknet2.domain.models.CurrentWeatherResponse
import com.cytaza.rtknet2.domain.models.DailyWeatherData
import com.cytaza.rtknet2.domain.models.WeatherResponse
import org.osmdroid.util.GeoPoint as Coordinates
import com.cytaza.rtknet2.data.storage.retrofit.WeatherApi
import com.cytaza.rtknet2.domain.repositories.WeatherDataSource

class WeatherRepositoryImpl(
    private val service: WeatherApi,
) : WeatherDataSource {

    override suspend fun getCurrentWeather(location: Coordinates): CurrentWeatherResponse? {
        try {
            val response = service.getCurrentWeather(location.latitude, location.longitude, true, timezone = "auto")
            // Only temperature, weather code and time are kept from the current reading.
            val data = CurrentWeatherData(
                temperature = response.currentWeather.temperature,
                weatherCode = response.currentWeather.weatherCode,
                time = response.currentWeather.time
            )


            return CurrentWeatherResponse(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    override suspend fun getDailyWeather(location: Coordinates): WeatherResponse? {
        try {
            // The variable string names the three daily series that DailyWeatherData reads:
            // maximum temperature, minimum temperature and weather code.
            val response = service.getDailyWeather(
                location.latitude,
                location.longitude,
                "temperature_2m_max,temperature_2m_min,weathercode",
                timezone = "auto"
            )
            val dailyData = DailyWeatherData(
                maxTemperatures = response.daily.maxTemperatures,
                minTemperatures = response.daily.minTemperatures,
                weatherCodes = response.daily.weatherCodes,
                dates = response.daily.dates
            )

            return WeatherResponse(dailyData)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
