/*
 * Triggers the repository's dealer and office refresh; because it suspends, it must run inside a
 * coroutine.
 */
package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.domain.repositories.BaseRepository

class UpdateDealersUseCase(
    private val repo: BaseRepository
) {
    suspend fun execute() {
        repo.refreshDealersAndOffices()
    }
}
