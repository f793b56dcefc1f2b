package app.epsg.ui

class EpsgLoadCoroutine(private val repository: OpenHelperInitializer, private val inputParam: Int) {

  /**
   * Both lookups finish before either result is published, so observers see them together.
   */
  suspend fun load() {
    val pair1 = repository.getEpsgInfoUseCase.execute(inputParam)
    val pair2 = repository.getCoordOperationParamsUseCase.execute(inputParam)
    repository.epsgInfo.f(pair1)
    repository.coordOperationParams.f(pair2)
  }
}
