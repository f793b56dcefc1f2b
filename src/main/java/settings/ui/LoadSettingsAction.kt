package settings.ui

import androidx.lifecycle.MutableLiveData
import com.cytaza.rtknet2.domain.models.Settings
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The first load of the settings sheet: reads the stored settings and posts them to the sheet's
 * LiveData. Started by SettingsViewModel on the IO dispatcher when it is created; the
 * continuation argument is unused (the coroutine machinery supplies its own).
 */
class LoadSettingsAction(
    private val liveData: MutableLiveData<Settings>,
    private val viewModel: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs on IO, so postValue and not setValue is used. Observers get the settings on the main
     * thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        liveData.postValue(viewModel.loadSettings())
    }
}
