/*
 * Returns GGS stations taken from the GgsStationRepository cache, converted by that class's
 * fromCachedStations.
 */
package com.cytaza.rtknet2.domain.usecases

import app.gnss.GgsStationRepository
import com.cytaza.rtknet2.domain.repositories.GgsRepository
import com.cytaza.rtknet2.domain.models.GGS

class GetGgsFromRepoUseCase(private val ggsRepo: GgsRepository) {
    fun execute(): List<GGS> {
        return GgsStationRepository.fromCachedStations(
            (ggsRepo as GgsStationRepository).getGgsFromCache()
        )
    }
}
