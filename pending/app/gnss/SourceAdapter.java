package app.gnss;

import app.repository.UserPointRepository;
import app.prefs.UserPointsPrefs;

/**
 * Exposes the given preferences as a UserPointRepository; it holds the reference and does nothing
 * else with it.
 */
public final class SourceAdapter
        implements UserPointRepository {
    public final UserPointsPrefs
    source;

    public SourceAdapter(final
                  UserPointsPrefs source) {
        super();
        this.source = source;
    }
}
