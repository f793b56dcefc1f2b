package di;

import android.app.Application;

/**
 * Module that supplies the Application.
 */
public class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
