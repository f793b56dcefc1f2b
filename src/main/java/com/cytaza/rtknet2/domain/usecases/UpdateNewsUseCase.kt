package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.domain.repositories.LoginSource

class UpdateNewsUseCase(
    private val rtknetRepo: LoginSource
) {
    /**
     * Despite the class name, this calls refreshSatellites on the login source.
     */
    suspend fun execute() {
        rtknetRepo.refreshSatellites()
    }
}
