/*
 * Registers one factory definition in a Koin module whose instance comes from
 * serviceDefinition(24), called with the scope and parameters and cast to AlertViewModel.
 */
package app.di

import app.alert.AlertViewModel
import org.koin.core.module.Module

abstract class AppModule {
    companion object {
        val module = Module(false).let { module ->
            module.factory {
                serviceDefinition(24)(this, it) as AlertViewModel
            }
            module
        }
    }
}
