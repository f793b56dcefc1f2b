/*
 * Stores a GGS object as the repository's cached copy and passes it through unchanged.
 */
package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.domain.models.GGS
import com.cytaza.rtknet2.domain.repositories.GgsRepository

class SaveGgsToRepoUseCase(
    private val ggsRepo: GgsRepository
) {
    fun execute(ggs: GGS) {
        ggsRepo.saveCachedGgs(ggs)
    }
}
