/*
 * Builds a Settings snapshot by reading each key straight from the SharedPreferences held by the
 * repository's source, using a fixed default for each key. Only the searched-logins list needs
 * parsing: it is stored as the string form of a list and is split back into entries before
 * everything is passed to the Settings constructor.
 */
package com.cytaza.rtknet2.domain.usecases

import app.gnss.SettingsRepositoryImpl
import com.cytaza.rtknet2.domain.repositories.SettingsRepository
import com.cytaza.rtknet2.domain.models.Settings

class GetSettingsUseCase(private val settingsRepo: SettingsRepository) {

    fun execute(): Settings {
        // This reaches the preferences through the concrete SettingsRepositoryImpl, so the
        // injected repository must be that class or the cast throws ClassCastException.
        val prefs = (settingsRepo as SettingsRepositoryImpl).source.prefs

        // Stored as the string form of a list, e.g. "[a, b, c]"
        val serializedString = prefs.getString("adminSearchedLogins", "")
        var loginsList = mutableListOf<String>()

        // A missing key yields the "" default, so a null or empty value leaves the list empty.
        if (!serializedString.isNullOrEmpty()) {
            try {
                // Example: "[a, b, c]" loses its brackets to become "a, b, c", then splits on ", "
                // into a, b and c. "[]" becomes blank and gives an empty list, where splitting ""
                // would have produced one empty entry.
                loginsList = if (serializedString.removeSurrounding("[", "]").isBlank()) {
                    mutableListOf()
                } else {
                    serializedString.removeSurrounding("[", "]").split(", ").map { it.trim() }.toMutableList()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A parse failure gives an empty list instead of failing the whole settings read.
                loginsList = mutableListOf()
            }
        }

        // Each default below applies only when the key is absent. For tileSource the elvis also
        // covers a null from getString, so a non-null String is always passed.
        return Settings(
            admin = prefs.getBoolean("admin", false),
            haptic = prefs.getBoolean("haptic", true),
            screenRotation = prefs.getBoolean("screenRotation", true),
            darkMode = prefs.getBoolean("darkMode", false),
            defaultTheme = prefs.getBoolean("defaultTheme", true),
            language = prefs.getString("language", null),
            showCoverage = prefs.getBoolean("showCoverage", true),
            groupBases = prefs.getBoolean("groupBases", true),
            showGeodetikaOffices = prefs.getBoolean("showGeodetikaOffices", false),
            showGeodetikaDealers = prefs.getBoolean("showGeodetikaDealers", false),
            adminShowFrogs = prefs.getBoolean("adminShowFrogs", false),
            adminShowOffline = prefs.getBoolean("adminShowOffline", false),
            adminShowLoginCheck = prefs.getBoolean("adminShowLoginCheck", false),
            login = prefs.getString("login", null),
            orientationLocked = prefs.getBoolean("orientationLocked", false),
            showLocalTime = prefs.getBoolean("showLocalTime", false),
            showWeather = prefs.getBoolean("showWeather", false),
            tileSource = prefs.getString("tileSource", "tile_source_mapnik") ?: "tile_source_mapnik",
            isBaseDetailsExpanded = prefs.getBoolean("isBaseDetailsExpanded", false),
            isScreenLocked = prefs.getBoolean("isScreenLocked", false),
            radiusMultiplier = prefs.getFloat("radiusMultiplier", 7f),
            adminSearchedLogins = loginsList
        )
    }

}
