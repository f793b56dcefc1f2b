/*
 * Returns the coordinate systems held by a GeodetikaRepository, with a null reply turned into an
 * empty list; repo must be that concrete type or the cast throws.
 */
package com.cytaza.rtknet2.domain.usecases

import app.gnss.GeodetikaRepository
import com.cytaza.rtknet2.domain.repositories.BaseRepository
import com.cytaza.rtknet2.domain.models.CoordinateSystem

class GetCoordinateSystemsUseCase(private val repo: BaseRepository) {
    suspend fun execute(): List<CoordinateSystem> {
        return (repo as GeodetikaRepository).getCoordinateSystems().orEmpty()
    }
}
