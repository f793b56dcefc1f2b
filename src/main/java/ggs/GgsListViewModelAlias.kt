package ggs

/** The saved-GGS list view model under the name ViewModelInitializer uses. */
typealias GGSListViewModel = app.ggs.list.GgsPickerViewModel
