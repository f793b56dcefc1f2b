/*
 * Holds the settings screen state. Stored settings load on the IO dispatcher into a LiveData. Each
 * update saves the new value, publishes it, and sets flags showing whether anything, or the
 * layout, changed.
 */
package settings.ui

import app.intents.IntentLauncher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cytaza.rtknet2.domain.models.Settings
import com.cytaza.rtknet2.domain.usecases.GetSettingsUseCase
import com.cytaza.rtknet2.domain.usecases.SaveSettingsUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val getSettingsUseCase: GetSettingsUseCase,
    private val saveSettingsUseCase: SaveSettingsUseCase,
    val intentLauncher: IntentLauncher,
) : ViewModel() {

    private val mutableSettings = MutableLiveData<Settings>()
        .also { liveData ->
            viewModelScope.launch(
                Dispatchers.IO,
                block = LoadSettingsAction(liveData, this, null)
            )
        }

    /**
     * Read once at construction and never reassigned, so the checks in updateSettings compare
     * against the first-loaded reference, not the last saved value.
     */
    val currentSettings: Settings = getSettingsUseCase.execute()

    val settings = mutableSettings as LiveData<Settings>

    /** Reads the stored settings; LoadSettingsAction runs it on the IO dispatcher. */
    internal fun loadSettings(): Settings = getSettingsUseCase.execute()

    var settingsChanged = false
    var layoutChanged = false

    fun updateSettings(newSettings: Settings) {
        if (currentSettings != newSettings) settingsChanged = true

        saveSettingsUseCase.execute(newSettings)
        mutableSettings.value = newSettings

        // Only changes to groupBases or adminShowFrogs mark the layout as changed; neither flag is
        // reset here, so once set it stays set.
        if (currentSettings.run { groupBases != newSettings.groupBases || adminShowFrogs != newSettings.adminShowFrogs })
            layoutChanged = true
    }
}
