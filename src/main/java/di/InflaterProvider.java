/*
 * Hands out one of three objects for dialog code according to caseIndex: the settings or the
 * layout holder stored on the DialogModule, or a LayoutInflater fetched from its Application.
 * Every branch passes the result through Preconditions.checkNotNull, so a missing object throws
 * NullPointerException instead of reaching the caller.
 */
package di;

import android.app.Application;
import android.view.LayoutInflater;

import com.google.android.gms.common.internal.Preconditions;

import dialog.DialogSettings;

import javax.inject.Provider;

import layout.LayoutHolder;

public final class InflaterProvider implements Provider {
    public final int caseIndex;
    public final DialogModule holder;

    @Override
    public Object get() {
        Object result = null;
        switch (caseIndex) {
            case 0:

                result = ((DialogSettings) holder.settings);
                Preconditions.checkNotNull(result);
                return result;
            case 1:

                result = ((LayoutHolder) holder.layoutHolder);
                Preconditions.checkNotNull(result);
                return result;
            // Any index other than 0 or 1 asks the Application for the layout inflater system
            // service.
            default:

                Application application = (Application) holder.application;

                Object systemService = application.getSystemService("layout_inflater");
                result = ((LayoutInflater) systemService);
                Preconditions.checkNotNull(result);
                return result;
        }
    }
    public InflaterProvider(DialogModule source, int arg2) {
        super();
        caseIndex = arg2;
        holder = source;
    }
}
