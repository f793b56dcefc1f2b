package com.cytaza.rtknet2.domain.repositories

import com.cytaza.rtknet2.domain.models.Settings

/**
 * Where the app keeps its settings; GetSettingsUseCase reads the same store directly.
 */
interface SettingsRepository {
    /**
     * Saves the whole Settings object at once; there is no per-field update.
     */
    fun saveSettings(settings: Settings)
}
