package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.domain.models.BaseStations
import app.geodata.BaseStationsStorage
import repositories.BaseStationRepository as BaseStationRepo

class UpdateBaseStationListUseCase(
    private val baseStationRepo: BaseStationRepo
) {
    fun execute(list: List<BaseStations>) {
        // Nullable station fields are stored as defaults: 0 for time and distance, an empty string
        // for place and address, an empty list for ports.
        baseStationRepo.saveCachedBaseStationList(list.map {
            BaseStationsStorage(
                coordinates = it.coordinatesBS,
                lastOnline = (it.lastOnlineBS ?: 0L),
                station = it.nameBS,
                locationtype = (it.placeBS ?: ""),
                area = (it.addressBS ?: ""),
                status = it.statusBS,
                port = (it.portBS ?: listOf<String>()),
                groupID = 0L,
                distance = (it.distanceBS ?: 0.0),
                favourite = it.favouriteBS,
            )
        })
    }
}
