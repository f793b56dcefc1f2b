/*
 * Supplies one of three shared objects, with caseIndex telling get how to read the source: the
 * Application from an ApplicationHolder, a Glide request manager for the Application from an
 * ApplicationProvider, or the SessionStore held by a ModelHolder. The source must match the index
 * or the cast throws ClassCastException, and a null result fails the not-null check.
 */
package di;

import app.support.ModuleProvider;

import android.app.Application;

import com.bumptech.glide.Glide;

import com.google.android.gms.common.internal.Preconditions;

import dialog.ModelHolder;

import javax.inject.Provider;

import providers.ApplicationProvider;

import session.SessionStore;

public final class SingletonProvider implements Provider {
    public final int caseIndex;
    public final Object source;

    public SingletonProvider(Object source, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public Object get() {
        Object source = this.source;

        Object result;
        switch (caseIndex) {
            case 0:

                result = ((ApplicationHolder) source).application;
                Preconditions.checkNotNull(result);
                return result;
            case 1:

                Application application = (Application) ((ApplicationProvider) source).get();
                result = Glide.with(application);
                Preconditions.checkNotNull(result);
                return result;
            default:

                result = (SessionStore) ((ModelHolder) source).store;
                Preconditions.checkNotNull(result);
                return result;
        }
    }

    /**
     * This constructor fixes the index at 1, so the source is always the ApplicationProvider used
     * for Glide.
     */
    public SingletonProvider(ModuleProvider source, ApplicationProvider provider) {
        super();
        caseIndex = 1;
        this.source = provider;
    }
}
