package com.cytaza.rtknet2.changelog.di

import org.koin.core.module.Module

object AppModule {
    /** The changelog screen: app.di4's module, which registers its view model. */
    val module: Module get() = app.di4.AppModule.module
}
