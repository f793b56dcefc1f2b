/*
 * Loads base alerts from a GeodetikaRepository and keeps only those whose isExpired is false; a
 * null reply becomes an empty list.
 */
package com.cytaza.rtknet2.domain.usecases

import app.gnss.GeodetikaRepository
import com.cytaza.rtknet2.domain.repositories.BaseRepository
import com.cytaza.rtknet2.domain.models.BaseAlert

class GetBaseAlertsUseCase(private val repo: BaseRepository) {
    suspend fun execute(): List<BaseAlert> {
        return (repo as GeodetikaRepository).getBaseAlerts().orEmpty().filter { !it.isExpired }
    }
}
