package degrees

/** The DD/DMS converter's view model under the name ViewModelInitializer uses. */
typealias DdDmsViewModel = degreeconverter.DdDmsViewModel
