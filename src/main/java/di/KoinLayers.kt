package di

import org.koin.dsl.module

/*
 * UiCallback kind 8 starts Koin with these layer modules followed by App.modules. The layers are
 * the same feature holders App names, grouped another way, so Koin loads every definition once.
 */

/** App-wide definitions outside the feature holders: the alert dialog's view model. */
val appModule = app.di.AppModule.module

/** Repositories kept in prefs and files: user points, settings and notification prefs. */
val dataModule = module {
    // Each feature holder belongs to exactly one layer. Listing it in a second layer, or in
    // App.modules again, would declare its definitions twice.
    includes(
        com.cytaza.rtknet2.newpoint.di.AppModule.module,
        com.cytaza.rtknet2.settings.di.AppModule.module
    )
}

/** Logins and converters with their use cases. */
val domainModule = module {
    includes(
        com.cytaza.rtknet2.auth.di.AppModule.module,
        com.cytaza.rtknet2.converter.di.AppModule.module
    )
}

/** The map screen and the changelog. */
val viewModelModule = module {
    includes(
        com.cytaza.rtknet2.map.di.AppModule.module,
        com.cytaza.rtknet2.changelog.di.AppModule.module
    )
}
