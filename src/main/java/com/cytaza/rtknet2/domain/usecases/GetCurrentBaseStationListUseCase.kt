/*
 * Reads the current base station list from the concrete app.gnss BaseStationRepository and
 * converts it with that class's mapToBaseStations; the domain interface is imported under an alias
 * because both types share a name.
 */
package com.cytaza.rtknet2.domain.usecases

import app.gnss.BaseStationRepository
import com.cytaza.rtknet2.domain.repositories.BaseStationRepository as BaseStationListRepository
import com.cytaza.rtknet2.domain.models.BaseStations

class GetCurrentBaseStationListUseCase(private val repo: BaseStationListRepository) {
    fun execute(): List<BaseStations> {
        return BaseStationRepository.mapToBaseStations(
            (repo as BaseStationRepository).getCurrentBaseStationList()
        )
    }
}
