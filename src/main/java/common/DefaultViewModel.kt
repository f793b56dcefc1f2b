package common

/** The name the Koin definitions give the coordinate search's view model. */
typealias DefaultViewModel = coordinatesearch.CoordinateSearchViewModel
