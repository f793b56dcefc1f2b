/*
 * Builds one shared Koin dependency module once, when the class initializes, by letting an
 * AppModules instance fill a fresh Module.
 */
package app.defaults;

import app.di.AppModules;

public abstract class DefaultsHolder {

    public static final org.koin.core.module.Module defaults;

    static {
        AppModules appModules = new AppModules(12);

        org.koin.core.module.Module module = new org.koin.core.module.Module(false);

        appModules.invoke(module);
        defaults = module;
    }
}
