/*
 * Loads satellites near a location for one category from a remote service and turns each returned
 * record into a domain Satellite tagged with that category.
 */
package app.gnss

import app.geodata.SatelliteStorage
import org.osmdroid.util.GeoPoint as Coordinates
import com.cytaza.rtknet2.data.storage.retrofit.SatelliteService
import com.cytaza.rtknet2.domain.repositories.SatelliteRepository as SatelliteSource
import com.cytaza.rtknet2.domain.models.Satellite
import com.cytaza.rtknet2.domain.models.SatelliteCategory
import kotlin.coroutines.cancellation.CancellationException

class SatelliteRepository(
    private val api: SatelliteService
) : SatelliteSource {

    /**
     * A null response or a null satellite list gives an empty list, just like a failed request.
     * Callers therefore cannot tell "none found" apart from "request failed".
     */
    override suspend fun loadSatellites(location: Coordinates, category: SatelliteCategory): List<Satellite> {
        return try {
            // The token sent is the fixed text written here.
            val response =
                api.getSatellites(
                    lat = location.latitude,
                    lon = location.longitude,
                    category = category.id,
                    token = "YOUR_API_KEY"
                )
            response?.satellites?.toSatellitesCategory(category) ?: emptyList()
        } catch (err: CancellationException) {
            // A cancelled load ends cancelled; only a failed request gives the empty list.
            throw err
        } catch (err: Exception) {
           emptyList()
        }
    }

    /**
     * Every satellite is tagged with the category the caller requested rather than one read from
     * the record, and all other fields are copied one to one.
     */
    private fun List<SatelliteStorage>.toSatellitesCategory(category: SatelliteCategory) = map { satellite ->
        Satellite(
            satelliteId = satellite.satelliteId,
            satelliteName = satellite.satelliteName,
            internationalDesignator = satellite.internationalDesignator,
            launchDate = satellite.launchDate,
            latitude = satellite.latitude,
            longitude = satellite.longitude,
            altitude = satellite.altitude,
            category = category,
        )
    }

}
