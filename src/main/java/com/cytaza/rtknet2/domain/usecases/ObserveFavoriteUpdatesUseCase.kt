/*
 * Exposes the concrete base-station repository's stations property through invoke(). The injected
 * repository must be that implementation for the cast to succeed.
 */
package com.cytaza.rtknet2.domain.usecases

import app.gnss.BaseStationRepository as BaseStationRepositoryImpl
import com.cytaza.rtknet2.domain.repositories.BaseStationRepository

class ObserveFavoriteUpdatesUseCase(private val repository: BaseStationRepository) {

    operator fun invoke() = (repository as BaseStationRepositoryImpl).stations

}
