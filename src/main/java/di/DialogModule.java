package di;

import android.app.Application;

import dialog.DialogSettings;
import layout.LayoutHolder;

/**
 * Holds what an in-app message dialog is built from: its settings, its layout and the Application.
 */
public class DialogModule {
    /**
     * The three references are fixed at construction, but DialogSettings itself stays mutable.
     */
    public final DialogSettings settings;
    public final LayoutHolder layoutHolder;
    public final Application application;

    public DialogModule(DialogSettings settings, LayoutHolder layoutHolder, Application application) {
        this.settings = settings;
        this.layoutHolder = layoutHolder;
        this.application = application;
    }
}
