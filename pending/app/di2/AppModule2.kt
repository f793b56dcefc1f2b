package app.di2

import org.koin.dsl.module
import session.SessionInteractor

val appModule2 = module {
    // factory gives a new SessionInteractor on every request, so no state is shared.
    factory { SessionInteractor() }
}
