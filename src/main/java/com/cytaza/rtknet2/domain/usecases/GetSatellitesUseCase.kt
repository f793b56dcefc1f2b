/*
 * Collects the satellites the repository loads for one location across six constellations. It
 * queries once per category on the IO dispatcher and concatenates the results in the listed order.
 */
package com.cytaza.rtknet2.domain.usecases

import org.osmdroid.util.GeoPoint as Coordinates
import com.cytaza.rtknet2.domain.models.Satellite
import com.cytaza.rtknet2.domain.models.SatelliteCategory
import com.cytaza.rtknet2.domain.repositories.SatelliteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSatellitesUseCase(val satelliteRepo: SatelliteRepository) {
    suspend fun execute(lat: Double, lon: Double): List<Satellite> {
        val sats = listOf(
            SatelliteCategory.GPS,
            SatelliteCategory.GLONASS,
            SatelliteCategory.BEIDOU,
            SatelliteCategory.GALILEO,
            SatelliteCategory.IRNSS,
            SatelliteCategory.QZSS
        )
        val listSAT = mutableListOf<Satellite>()
        // Categories load one after another, not in parallel, so the result keeps GPS-to-QZSS
        // order, and one failing call aborts the whole list.
        withContext(Dispatchers.IO) {
            sats.forEach {
                listSAT.addAll(satelliteRepo.loadSatellites(Coordinates(lat, lon), it))
            }
        }
        return listSAT
    }
}
