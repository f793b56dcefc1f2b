/*
 * Persists a Settings object into the SharedPreferences held by SettingsPrefs, with one key per
 * setting. All values go through a single editor and reach storage with one apply call. Booleans,
 * strings and the float radius multiplier each keep their own preference type.
 */
package app.gnss;

import android.content.SharedPreferences;

import com.cytaza.rtknet2.domain.models.Settings;
import com.cytaza.rtknet2.domain.repositories.SettingsRepository;
import app.prefs.SettingsPrefs;

public final class SettingsRepositoryImpl
        implements SettingsRepository {
    public final SettingsPrefs source;

    public SettingsRepositoryImpl(SettingsPrefs source) {
        super();
        this.source = source;
    }

    /**
     * Writes every key that GetSettingsUseCase reads, under the same names; the searched logins
     * go in the "[a, b]" form that it splits again.
     */
    @Override
    public void saveSettings(Settings settings) {
        // Collecting every put on one editor turns them into a single batch of changes for the
        // apply at the end.
        SharedPreferences.Editor editor = source.getPrefs().edit();
        editor.putBoolean("admin", settings.getAdmin());
        editor.putBoolean("haptic", settings.getHaptic());
        editor.putBoolean("screenRotation", settings.getScreenRotation());
        editor.putBoolean("darkMode", settings.getDarkMode());
        editor.putBoolean("defaultTheme", settings.getDefaultTheme());
        editor.putString("language", settings.getLanguage());
        editor.putBoolean("showCoverage", settings.getShowCoverage());
        editor.putBoolean("groupBases", settings.getGroupBases());
        editor.putBoolean("showGeodetikaOffices", settings.getShowGeodetikaOffices());
        editor.putBoolean("showGeodetikaDealers", settings.getShowGeodetikaDealers());
        editor.putBoolean("adminShowFrogs", settings.getAdminShowFrogs());
        editor.putBoolean("adminShowOffline", settings.getAdminShowOffline());
        editor.putBoolean("adminShowLoginCheck", settings.getAdminShowLoginCheck());
        editor.putString("login", settings.getLogin());
        editor.putBoolean("orientationLocked", settings.getOrientationLocked());
        editor.putBoolean("showLocalTime", settings.getShowLocalTime());
        editor.putBoolean("showWeather", settings.getShowWeather());
        editor.putString("tileSource", settings.getTileSource());
        editor.putBoolean("isBaseDetailsExpanded", settings.isBaseDetailsExpanded());
        editor.putBoolean("isScreenLocked", settings.isScreenLocked());
        // Stored with putFloat, so it has to be read back with getFloat under the same key.
        editor.putFloat("radiusMultiplier", settings.getRadiusMultiplier());
        // A null list is written as "" while an empty list becomes "[]", so null and empty are
        // stored differently.
        editor.putString("adminSearchedLogins",
                settings.getAdminSearchedLogins() == null ? "" : settings.getAdminSearchedLogins().toString());
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting a failure.
        editor.apply();
    }
}
