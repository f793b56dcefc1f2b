package network

/** The Retrofit clients and server APIs, for UiCallback kind 8: App's DependencyModule. */
val networkModule = app.di.DependencyModule.module
