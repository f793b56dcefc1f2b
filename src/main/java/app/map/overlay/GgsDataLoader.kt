/*
 * Queries GGS data for four bounds and an optional id filter, posts the result to routeLive, then
 * posts whether it was empty or loaded.
 */
package app.map.overlay

import com.cytaza.rtknet2.domain.models.GGS
import app.map.LoadState

internal class GgsDataLoader(
    private val viewModel: MainViewModel,
    private val boundA: Double,
    private val boundB: Double,
    private val boundC: Double,
    private val boundD: Double,
    private val ggsList: List<Int>?,
) {
    suspend fun run() {
        val users =
            viewModel
                .ggsUseCase
                .execute(
                    boundA,
                    boundB,
                    boundC,
                    boundD,
                    ggsList,
                )
        // postValue lets this run off the main thread. The route is posted before the load state,
        // so observers of messageLive can read the list.
        viewModel.routeLive.postValue(users)
        if (users.isEmpty()) {
            viewModel.messageLive.postValue(LoadState.GgsEmpty)
        } else {
            viewModel.messageLive.postValue(LoadState.GgsLoaded)
        }
    }
}
