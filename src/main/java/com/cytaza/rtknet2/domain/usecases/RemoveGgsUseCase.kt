package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.domain.models.GGS
import com.cytaza.rtknet2.domain.repositories.GgsRepository

/**
 * Removes a saved GGS point from the repository's cache.
 */
class RemoveGgsUseCase(
    private val ggsRepo: GgsRepository
) {
    /**
     * Callers go through this use case, so they need not hold the repository.
     */
    fun execute(ggs: GGS) {
        ggsRepo.removeGgs(ggs)
    }
}
