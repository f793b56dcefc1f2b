/*
 * Returns the offices from the base repository and turns a null result into an empty list, so
 * callers need no null check.
 */
package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.domain.models.GeodetikaOffices
import com.cytaza.rtknet2.domain.repositories.BaseRepository

class GetOfficesUseCase(private val repo: BaseRepository) {
    suspend fun execute(): List<GeodetikaOffices> {
        return (repo.getOffices()
            ?: emptyList())
    }
}
