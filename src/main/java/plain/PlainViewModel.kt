package plain

/** The name the Koin definitions give the place search's view model. */
typealias PlainViewModel = search.SearchViewModel
