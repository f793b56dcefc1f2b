package loc

/** The PridaTor converter's view model under the name ViewModelInitializer uses. */
typealias LocViewModel = pridator.PridaTorViewModel
