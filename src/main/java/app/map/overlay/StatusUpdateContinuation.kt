/*
 * Puts the dealers into selectedLive, then runs updateDealersUseCase.
 */
package app.map.overlay

internal suspend fun MainViewModel.updateStatus() {
    selectedLive.value = dealersUseCase.execute()
    updateDealersUseCase.execute()
}
