package userpoint

/** The user-point details view model under the name ViewModelInitializer uses. */
typealias PointDetailsViewModel = app.ui.point.RemovePointViewModel
