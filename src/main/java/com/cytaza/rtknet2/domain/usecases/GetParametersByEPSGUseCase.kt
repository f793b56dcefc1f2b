/*
 * Looks up a coordinate system's EPSG code online and follows its projection code to a second
 * request. It then converts that projection's parameter values with toCoordParams.
 */
package com.cytaza.rtknet2.domain.usecases

import app.gnss.EpsgRepository
import app.gnss.toCoordParams
import com.cytaza.rtknet2.domain.models.CoordOperationParamValue
import com.cytaza.rtknet2.domain.repositories.EpsgNameRepository

class GetParametersByEPSGUseCase(
    private val repo: EpsgNameRepository
) {
    suspend fun execute(epsg: Int): List<CoordOperationParamValue>? {
        // Both calls run synchronously through execute. Any exception, including one from the
        // repository cast, gives null, while a missing body or projection passes null on to
        // toCoordParams.
        return try {
            (repo as EpsgRepository).epsgApi
                .getData(epsg.toString())
                ?.execute()
                ?.body()
                ?.projection?.code
                ?.let {
                    repo.epsgApi.getProjection(it.toString())
                        ?.execute()
                        ?.body()
                        ?.parameterValues
                }
                .toCoordParams()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
