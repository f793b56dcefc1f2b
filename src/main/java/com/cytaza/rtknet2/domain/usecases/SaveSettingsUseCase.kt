/*
 * Persists a Settings object by handing it, unchanged, to the settings repository, with no
 * validation of its own.
 */
package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.domain.models.Settings
import com.cytaza.rtknet2.domain.repositories.SettingsRepository

class SaveSettingsUseCase(
    private val settingsRepo: SettingsRepository
) {
    fun execute(settings: Settings) {
        settingsRepo.saveSettings(settings)
    }
}
