package dam

/** The DAM converter's view model under the name ViewModelInitializer uses. */
typealias DamViewModel = ui.dam.DamConverterViewModel
