package app.defaults;

import app.di.AppModules;

public abstract class DefaultsHolder {

    public static final u8.a_2 defaults;

    static {
        // Built once at class load, from a module filled by AppModules(12).
        AppModules appModules = new AppModules(12);

        u8.a_2 module = new u8.a_2(false);

        appModules.invoke(module);
        defaults = module;
    }
}
