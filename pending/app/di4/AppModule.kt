package app.di4

import u8.Module
import ui.ChangelogViewModel

object AppModule {
    /**
     * Builds the module that registers the changelog view model as a factory, so each request gets
     * a new instance.
     */
    val module: Module = Module(false).apply {
        factory { ChangelogViewModel(get()) }
    }
}
