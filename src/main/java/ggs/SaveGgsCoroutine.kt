package ggs

import app.ggs.list.GgsNameViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The "save to favourites" step of the GGS dialog (ClickDispatcher 7 launches it on IO).
 * completion is the slot of the compiled coroutine's continuation; callers pass null.
 */
class SaveGgsCoroutine(
    private val viewModel: GgsNameViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs on the caller's dispatcher. The scope is unused, and an error from saveGgs propagates
     * to the launcher.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveGgs()
    }
}
