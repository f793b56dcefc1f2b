package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.domain.repositories.LoginSource

class UpdateNewsUseCase(
    private val rtknetRepo: LoginSource
) {
    /**
     * Fetches the latest news posts into the local database through the login source.
     */
    suspend fun execute() {
        rtknetRepo.refreshNews()
    }
}
