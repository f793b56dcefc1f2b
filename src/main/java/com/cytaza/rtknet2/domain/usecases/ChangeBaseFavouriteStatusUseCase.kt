/*
 * Marks a base station as favourite or not by passing its nameBS and the new status to the
 * repository.
 */
package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.domain.repositories.BaseStationRepository

import com.cytaza.rtknet2.domain.models.BaseStations

class ChangeBaseFavouriteStatusUseCase (private val baseStationRepo: BaseStationRepository) {

    fun execute(base: BaseStations, status: Boolean){
        baseStationRepo.updateBaseFavouriteStatus(base.nameBS, status)
    }
}
