/*
 * Returns the admin list from a GeodetikaRepository, giving an empty list when the reply or its
 * admins field is null.
 */
package com.cytaza.rtknet2.domain.usecases

import app.gnss.GeodetikaRepository
import com.cytaza.rtknet2.domain.repositories.BaseRepository

class GetAdminsUseCase(private val repo: BaseRepository) {
    suspend fun execute(): List<String> {
        return (repo as GeodetikaRepository).getAdmins()?.admins ?: emptyList()
    }
}
