/*
 * Passes a file URL to a GeodetikaRepository and returns its CRS text unchanged, null included.
 */
package com.cytaza.rtknet2.domain.usecases

import app.gnss.GeodetikaRepository
import com.cytaza.rtknet2.domain.repositories.BaseRepository

class GetCrsTextUseCase(private val repo: BaseRepository) {
    suspend fun execute(fileUrl: String): String? {
        return (repo as GeodetikaRepository).getCrsText(fileUrl)
    }
}
