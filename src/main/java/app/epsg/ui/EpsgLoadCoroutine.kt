/*
 * Fetches an EPSG code's info and then its operation parameters, and posts both to the view
 * model's live data.
 */
package app.epsg.ui

import epsg.EpsgViewModel

class EpsgLoadCoroutine(private val repository: EpsgViewModel, private val inputParam: Int) {

  suspend fun load() {
    val pair1 = repository.getEpsgInfoUseCase.execute(inputParam)
    val pair2 = repository.getCoordOperationParamsUseCase.execute(inputParam)
    repository.epsgInfo.postValue(pair1)
    repository.coordOperationParams.postValue(pair2)
  }
}
