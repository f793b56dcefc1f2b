package com.cytaza.rtknet2.map.di

import app.di.from
import app.di.serviceDefinition
import app.di.ViewModelDefinitions
import app.di.linkHandlerModule
import app.map.MarkerFactory
import app.map.overlay.MainViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.android.ext.koin.androidContext
import common.DefaultViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import search.SearchViewModel
import tracking.Tracker

object AppModule {
    /**
     * The map screen: its view model with the start-up loading, the marker factory, the link
     * handler (LinkHandler, from linkHandlerModule, given the activity's FragmentManager),
     * analytics, and the search screens opened from the map.
     */
    val module: Module = module {
        includes(linkHandlerModule)

        single { from<MarkerFactory>(serviceDefinition(25), it) }
        single { from<FirebaseAnalytics>(serviceDefinition(27), it) }
        // The Play in-app update manager MainActivity's update prompt uses.
        single<AppUpdateManager> { AppUpdateManagerFactory.create(androidContext()) }

        viewModel { from<MainViewModel>(ViewModelDefinitions(2, 10), it) }
        viewModel { from<Tracker>(serviceDefinition(26), it) }
        viewModel { from<SearchViewModel>(ViewModelDefinitions(2, 1), it) }
        viewModel { from<DefaultViewModel>(ViewModelDefinitions(2, 8), it) }
    }
}
