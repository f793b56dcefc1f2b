/*
 * Updates news, then posts the non-empty refreshed list and whether it differs from the pre-update
 * list.
 */
package app.map.overlay

suspend fun refreshNews(viewModel: MainViewModel) {
    val newsUseCase = viewModel.newsUseCase
    val old = newsUseCase.execute()
    viewModel.updateNewsUseCase.execute()
    val current = newsUseCase.execute()
    if (current.isNotEmpty()) {
        viewModel.dialogLive.postValue(current)
        viewModel.newsChangedLive.postValue(old != current)
    }
}
