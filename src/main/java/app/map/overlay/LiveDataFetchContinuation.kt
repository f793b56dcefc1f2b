/*
 * Loads the offices into pointsLive by calling officesUseCase once.
 */
package app.map.overlay

internal suspend fun MainViewModel.fetchOffices() {
    pointsLive.value = officesUseCase.execute()
}
