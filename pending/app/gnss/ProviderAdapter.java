package app.gnss;

import app.repository.SettingsRepository;
import app.prefs.SettingsPrefs;

/**
 * Exposes the given SettingsPrefs as a SettingsRepository and only holds the reference.
 */
public final class ProviderAdapter
        implements SettingsRepository {
    public final SettingsPrefs source;

    public ProviderAdapter(SettingsPrefs source) {
        super();
        this.source = source;
    }
}
