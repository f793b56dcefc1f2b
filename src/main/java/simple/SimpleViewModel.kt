package simple

/** The name the Koin definitions give the DD/DMS converter's view model. */
typealias SimpleViewModel = degreeconverter.DdDmsViewModel
