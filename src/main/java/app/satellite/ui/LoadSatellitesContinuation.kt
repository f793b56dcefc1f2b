package app.satellite.ui

/**
 * Executes repository query and emits results to LiveData.
 */
internal suspend fun SatelliteLoader.loadSatellites() {
    // postValue lets this run off the main thread; only the latest value posted before delivery
    // reaches observers.
    liveData.postValue(repository.execute(query, filter))
}
