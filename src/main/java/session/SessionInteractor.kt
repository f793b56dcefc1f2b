package session

/** The session interactor under the name ViewModelInitializer uses. */
typealias SessionInteractor = app.links.SessionInteractor
