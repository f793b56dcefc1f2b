/*
 * Reads the default display's current size and density into a fresh DisplayMetrics on each get
 * call, using the Application supplied by the wrapped provider.
 */
package di;

import app.support.AppModule;

import android.app.Application;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import javax.inject.Provider;

public final class DisplayMetricsProvider implements Provider {
    public final AppModule module;
    public final Provider contextProvider;

    @Override
    public Object get() {
        Application application = (Application) this.contextProvider.get();
        // Calling a method on the module throws NullPointerException when it is null, so a missing
        // module fails here before any display work.
        this.module.getClass();

        DisplayMetrics displayMetrics = new DisplayMetrics();

        Object systemService = application.getSystemService("window");
        Display display = ((WindowManager) systemService).getDefaultDisplay();
        display.getMetrics(displayMetrics);

        return displayMetrics;
    }

    public DisplayMetricsProvider(AppModule module, Provider provider) {
        super();
        this.module = module;
        this.contextProvider = provider;
    }
}
