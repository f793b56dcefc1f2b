package com.cytaza.rtknet2.domain.repositories

import com.cytaza.rtknet2.domain.models.Satellite
import com.cytaza.rtknet2.domain.models.SatelliteCategory
import org.osmdroid.util.GeoPoint

/**
 * The satellites of one constellation above a place.
 */
interface SatelliteRepository {
    /**
     * category chooses the constellation; location is the place the satellites are seen from.
     */
    suspend fun loadSatellites(location: GeoPoint, category: SatelliteCategory): List<Satellite>
}
