/*
 * Sets up the whole process when the Application is created. Firebase is initialized first. Koin
 * then starts with the Android context, its Android logger and the modules list, so feature
 * classes can have their dependencies injected afterwards.
 */
package com.cytaza.rtknet2.app

import android.app.Application
import app.di.AppModule
import app.di.DependencyModule
import com.google.firebase.FirebaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class App : Application() {

    /**
     * Nine Koin modules. The unqualified AppModule is app.di.AppModule from the imports, while
     * each feature's AppModule is written fully qualified to tell them apart.
     */
    @JvmField
    val modules = listOf(
        com.cytaza.rtknet2.auth.di.AppModule.module,
        com.cytaza.rtknet2.settings.di.AppModule.module,
        com.cytaza.rtknet2.newpoint.di.AppModule.module,
        com.cytaza.rtknet2.bases.di.AppModule.module,
        DependencyModule.module,
        AppModule.module,
        com.cytaza.rtknet2.map.di.AppModule.module,
        com.cytaza.rtknet2.changelog.di.AppModule.module,
        com.cytaza.rtknet2.converter.di.AppModule.module
    )

    override fun onCreate() {
        super.onCreate()
        // FirebaseApp from the app's own google-services values (strings_info.xml), so that
        // FirebaseMessaging can be had; without manifest merging there is no init provider.
        FirebaseApp.initializeApp(this)

        startKoin {
            androidContext(this@App)
            androidLogger()
            modules(modules)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
