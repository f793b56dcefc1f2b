package com.cytaza.rtknet2.domain.usecases

import gnss.BaseStationRepositoryImpl
import repository.BaseStationRepository

class ObserveFavoriteUpdatesUseCase(private val repository: BaseStationRepository) {

    /**
     * Needs a BaseStationRepositoryImpl or the cast throws.
     */
    operator fun invoke() = (repository as BaseStationRepositoryImpl).stations

}
