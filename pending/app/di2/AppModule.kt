package app.di2

import app.alert.AlertViewModel
import di.module.Module

abstract class AppModule {
    companion object {
        /**
         * The module is not global and registers a single factory, so each request builds a new
         * AlertViewModel.
         */
        val module = Module(isGlobal = false).let { module ->
            module.factory {
                AlertViewModel()
            }
            module
        }
    }
}
