package dealers

/** The dealer list view model under the name the Koin definitions use. */
typealias DealersViewModel = DealerViewModel
