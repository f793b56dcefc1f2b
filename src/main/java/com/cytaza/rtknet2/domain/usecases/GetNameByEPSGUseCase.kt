package com.cytaza.rtknet2.domain.usecases

import app.gnss.EpsgRepository
import com.cytaza.rtknet2.domain.repositories.EpsgNameRepository

class GetNameByEPSGUseCase(
    private val repo: EpsgNameRepository
) {
    suspend fun execute(epsg: Int): String? {
        var res = repo.getEpsgName(epsg)

        // Fall back to the online EPSG service when the bundled list has no entry
        try {
            if (res == null)
                // A repository that is not an EpsgRepository fails this cast. The exception is
                // caught, and the null local result is returned.
                res = (repo as EpsgRepository).epsgApi.getData(epsg.toString())?.execute()?.body()?.name
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return res
    }
}
