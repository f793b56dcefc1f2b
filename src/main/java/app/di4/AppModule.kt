package app.di4

import org.koin.core.module.Module
import app.di2.ViewModelDefinitions2
import ui.ChangelogViewModel

object AppModule {
    /**
     * Builds the module that registers the changelog view model as a factory, so each request gets
     * a new instance.
     */
    val module: Module = Module(false).apply {
        factory { ViewModelDefinitions2(11)(this, it) as ChangelogViewModel }
    }
}
