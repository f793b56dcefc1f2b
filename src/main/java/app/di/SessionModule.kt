package app.di

import org.koin.dsl.module
import app.links.SessionInteractor

val sessionModule = module {
    // factory gives a new SessionInteractor on every request, so no state is shared.
    factory { DefinitionFactory(22)(this, it) as SessionInteractor }
}
