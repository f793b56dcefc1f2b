package app.gnss;

import app.repository.TimezoneRepository;
import app.api.TimeApi;

/**
 * Exposes the given TimeApi as a TimezoneRepository and only holds the reference.
 */
public final class JobSourceAdapter
        implements TimezoneRepository {
    public final TimeApi source;

    public JobSourceAdapter(TimeApi source) {
        super();
        this.source = source;
    }

}
