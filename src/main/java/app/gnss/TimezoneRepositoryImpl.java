/*
 * Implements TimezoneRepository around a TimeApi given at construction; the class stores it and
 * adds nothing else.
 */
package app.gnss;

import com.cytaza.rtknet2.data.storage.retrofit.TimeApi;
import com.cytaza.rtknet2.domain.repositories.TimezoneRepository;

public final class TimezoneRepositoryImpl
        implements TimezoneRepository {
    public final TimeApi source;

    public TimezoneRepositoryImpl(TimeApi source) {
        super();
        this.source = source;
    }

}
