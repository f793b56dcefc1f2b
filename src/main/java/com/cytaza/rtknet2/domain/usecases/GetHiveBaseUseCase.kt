/*
 * Looks up the hive base whose rtknet field equals the given base string, returning the first
 * match, or null when none matches or the repository returns null.
 */
package com.cytaza.rtknet2.domain.usecases

import app.gnss.GeodetikaRepository
import com.cytaza.rtknet2.domain.repositories.BaseRepository
import com.cytaza.rtknet2.domain.models.HiveBase

class GetHiveBaseUseCase(private val repo: BaseRepository) {
    suspend fun execute(base: String): HiveBase? {
        return (repo as GeodetikaRepository).getHiveBases()
            .orEmpty()
            .find {
                it.rtknet == base
            }
    }

}
