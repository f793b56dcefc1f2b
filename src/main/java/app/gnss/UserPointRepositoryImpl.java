/*
 * Keeps user points in the SharedPreferences of UserPointsPrefs, each stored as a Jackson JSON
 * string under a key the caller picks.
 */
package app.gnss;

import com.cytaza.rtknet2.data.storage.models.UserPointDataStorage;
import com.cytaza.rtknet2.domain.repositories.UserPointRepository;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import app.prefs.UserPointsPrefs;

public final class UserPointRepositoryImpl
        implements UserPointRepository {
    public final UserPointsPrefs
    source;

    public UserPointRepositoryImpl(final
                  UserPointsPrefs source) {
        super();
        this.source = source;
    }

    /**
     * Stores the point as JSON under the key, replacing a point saved under the same key.
     */
    @Override
    public void saveUserPoint(String key, UserPointDataStorage point) {
        try {
            source.getPrefs().edit().putString(key, new ObjectMapper().writeValueAsString(point)).apply();
        } catch (JsonProcessingException e) {
            // The checked Jackson failure is rethrown unchecked, since the interface method
            // declares none; nothing is written in that case.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void removeUserPoint(String key) {
        // Removing a key that holds nothing leaves the preferences unchanged.
        source.getPrefs().edit().remove(key).apply();
    }
}
