package app.adminlogin

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Empties the stored admin login history, saves the settings and publishes the list. Launched on
 * the IO dispatcher by the history's clear button (ClickDispatcher 4); the continuation argument
 * is unused (the coroutine machinery supplies its own).
 */
class ClearSearchHistoryCoroutine(
    @JvmField val viewModel: AdminLoginViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs off the main thread, hence postValue below rather than setting the value directly.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The history is changed in place on this settings object before saving.
        val settings = viewModel.getSettingsUseCase.execute()
        // A null history is left null. Settings are still saved, and null is published.
        (settings.adminSearchedLogins as? MutableList<String>)?.clear()
        viewModel.saveSettingsUseCase.execute(settings)
        // Published only after saving, so observers see what was persisted.
        viewModel.mutableSearchedLogins.postValue(settings.adminSearchedLogins)
    }
}
