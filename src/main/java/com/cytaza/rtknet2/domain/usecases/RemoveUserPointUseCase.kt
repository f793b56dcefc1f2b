/*
 * Removes a saved user point by passing its name, unchanged, to the user point repository.
 */
package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.domain.repositories.UserPointRepository

class RemoveUserPointUseCase(
    private val userPointRepo: UserPointRepository
) {
    fun execute(name: String) {
        userPointRepo.removeUserPoint(name)
    }
}
