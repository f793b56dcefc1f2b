package com.cytaza.rtknet2.domain.repositories

import app.geodata.GGSStorage
import com.cytaza.rtknet2.domain.models.GGS

/**
 * Geodetic (GGS) points: the search by area and the points the user saved.
 */
interface GgsRepository {
    /**
     * Only the area search suspends; the cache calls below are plain blocking calls.
     */
    suspend fun getStationsInArea(x1: Double, y1: Double, x2: Double, y2: Double): List<GGS>

    fun getGgsFromCache(): List<GGSStorage>

    fun saveCachedGgs(ggs: GGS)

    fun removeGgs(ggs: GGS)
}
