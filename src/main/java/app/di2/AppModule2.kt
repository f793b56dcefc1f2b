package app.di2

import org.koin.dsl.module
import app.links.LinkHandler

val appModule2 = module {
    // factory gives a new LinkHandler on every request, so no state is shared.
    factory { DefinitionFactory(22)(this, it) as LinkHandler }
}
