package app.di

import org.koin.dsl.module
import app.links.LinkHandler

/**
 * Callers must pass the FragmentManager as parameter 0, for example with parametersOf, or
 * elementAt throws.
 */
val linkHandlerModule = module {
    // factory gives a new LinkHandler on every request, so no state is shared.
    factory { DefinitionFactory(22)(this, it) as LinkHandler }
}
