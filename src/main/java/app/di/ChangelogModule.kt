/*
 * Registers a Koin factory that builds a new ChangelogViewModel through ViewModelDefinitions2 each
 * time one is requested.
 */
package app.di

import org.koin.core.module.Module
import ui.ChangelogViewModel

object ChangelogModule {
    val module: Module = Module(false).apply {
        factory { ViewModelDefinitions2(11)(this, it) as ChangelogViewModel }
    }
}
