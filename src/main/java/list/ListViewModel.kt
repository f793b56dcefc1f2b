package list

/** The base-station list's view model under the name ViewModelInitializer uses. */
typealias ListViewModel = app.stations.BaseStationsViewModel
