package formatting

/** The coordinate formatter under the package PointListAdapter and UiCallback import it from. */
typealias DateFormatter = app.format.DateFormatter
