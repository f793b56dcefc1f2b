/*
 * Asks the timezone API for the zone ID at a point, sent as "latitude,longitude", e.g. 55.75,37.62
 * for latitude 55.75 and longitude 37.62.
 */
package com.cytaza.rtknet2.domain.usecases

import org.osmdroid.util.GeoPoint
import app.gnss.TimezoneRepositoryImpl
import com.cytaza.rtknet2.domain.repositories.TimezoneRepository

class GetLocalTimezoneUseCase(private val timeRepo: TimezoneRepository) {

    suspend fun execute(geoPoint: GeoPoint): String? {
        val location = "${geoPoint.latitude},${geoPoint.longitude}"
        val api = (timeRepo as TimezoneRepositoryImpl).source
        // A null at any step (no call, no body) or any exception gives null.
        return try {
            api.getData(location)?.execute()?.body()?.timezoneId
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
