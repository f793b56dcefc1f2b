/*
 * Asks the base station repository to refresh its stations and returns the list it gives back
 * unchanged.
 */
package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.domain.repositories.BaseStationRepository

class GetNewBaseStationListUseCase(private val baseStationRepo: BaseStationRepository) {
    suspend fun execute(): List<BaseStations> {
        return baseStationRepo.refreshStations()
    }
}
