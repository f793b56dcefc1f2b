package modules

/**
 * The Room holders and the repositories over them, for UiCallback kind 8: the stations holder of
 * App.modules.
 */
val databaseModule = com.cytaza.rtknet2.bases.di.AppModule.module
