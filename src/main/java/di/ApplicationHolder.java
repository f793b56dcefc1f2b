/*
 * Holds one Application in a final field for providers to read.
 */
package di;

import android.app.Application;

public final class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
