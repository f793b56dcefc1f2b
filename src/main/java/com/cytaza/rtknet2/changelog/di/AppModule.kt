package com.cytaza.rtknet2.changelog.di

import org.koin.core.module.Module

object AppModule {
    /** The changelog screen: app.di.ChangelogModule, which registers its view model. */
    val module: Module get() = app.di.ChangelogModule.module
}
