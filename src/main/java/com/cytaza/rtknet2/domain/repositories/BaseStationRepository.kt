package com.cytaza.rtknet2.domain.repositories

import app.geodata.BaseStationsStorage
import com.cytaza.rtknet2.domain.models.BaseStations

/**
 * The network's base stations, kept in the local database; the favourite flag is the user's own.
 */
interface BaseStationRepository {
    /**
     * This returns the domain model, while the cache calls below work on BaseStationsStorage rows.
     */
    suspend fun refreshStations(): List<BaseStations>

    fun getCurrentBaseStationList(): List<BaseStationsStorage>

    /**
     * The favourite flag is addressed by station name, not by idBS.
     */
    fun updateBaseFavouriteStatus(name: String, status: Boolean)

    fun saveCachedBaseStationList(list: List<BaseStationsStorage>)
}
