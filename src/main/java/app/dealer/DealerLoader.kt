package app.dealer

/** The dealer list view model under the name DealerListLoadContinuation uses. */
typealias DealerLoader = dealers.DealerViewModel
