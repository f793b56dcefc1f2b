package app.map.overlay

import com.cytaza.rtknet2.domain.models.GGS
import app.map.LoadState

internal class GgsDataLoader(
    private val viewModel: MainViewModel,
    private val boundA: Double,
    private val boundB: Double,
    private val boundC: Double,
    private val boundD: Double,
    private val ggsList: ArrayList<GGS>,
) {
    suspend fun run() {
        val users =
            viewModel
                .getGgsUseCase
                .execute(
                    boundA,
                    boundB,
                    boundC,
                    boundD,
                    ggsList,
                )
        // routeLive is set before messageLive, so the list is published before its LoadState.
        viewModel.routeLive.f(users)
        // An empty result is reported as GgsEmpty, not as an error. Any other result gives
        // GgsLoaded.
        if (users.isEmpty()) {
            viewModel.messageLive.f(LoadState.GgsEmpty)
        } else {
            viewModel.messageLive.f(LoadState.GgsLoaded)
        }
    }
}
