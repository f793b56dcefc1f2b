/*
 * Downloads a Kp forecast as text through the KpForecastParser's service, parses it and maps each
 * entry to a Geomagnetic built from its date and forecast; repo must be a KpForecastParser.
 */
package com.cytaza.rtknet2.domain.usecases

import app.gnss.KpForecastParser
import com.cytaza.rtknet2.domain.repositories.GeomagneticRepository
import com.cytaza.rtknet2.domain.models.Geomagnetic

class GetGeomagneticForecastUseCase(private val repo: GeomagneticRepository) {

    suspend fun execute(): List<Geomagnetic>? {
        val service = (repo as KpForecastParser).service
        // Any exception from the call or the parser is printed and turned into an empty list, so a
        // failure (empty) differs from a missing body (null).
        return try {
            // execute() is a blocking call that runs on the calling coroutine's thread.
            val forecastBody: String? = service.data?.execute()?.body()
            // A missing response body yields null rather than an empty list
            val kpForecastDtoList = forecastBody?.let { KpForecastParser.parseKpForecast(it) }
            kpForecastDtoList?.map {
                Geomagnetic(it.date, it.forecast)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

}
