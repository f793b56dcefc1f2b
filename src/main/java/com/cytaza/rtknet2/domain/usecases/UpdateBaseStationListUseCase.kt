/*
 * Converts domain base station records into storage records and hands the whole list to the
 * repository's cached-list save.
 */
package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.domain.models.BaseStations
import app.geodata.BaseStationsStorage
import com.cytaza.rtknet2.domain.repositories.BaseStationRepository as BaseStationRepo

class UpdateBaseStationListUseCase(
    private val baseStationRepo: BaseStationRepo
) {
    fun execute(list: List<BaseStations>) {
        baseStationRepo.saveCachedBaseStationList(list.map {
            // Nullable fields get fallbacks: a null lastOnline becomes 0L, null place and address
            // become empty text, null ports become an empty list, and null distance becomes 0.0.
            BaseStationsStorage(
                coordinatesBS = it.coordinatesBS,
                lastOnlineBS = (it.lastOnlineBS ?: 0L),
                nameBS = it.nameBS,
                placeBS = (it.placeBS ?: ""),
                addressBS = (it.addressBS ?: ""),
                statusBS = it.statusBS,
                portBS = (it.portBS ?: listOf<Int>()),
                id = it.idBS,
                distanceBS = (it.distanceBS ?: 0.0),
                favouriteBS = it.favouriteBS,
            )
        })
    }
}
