package data

/** The office details view model under the name the Koin definitions import. */
typealias DataViewModel = officedetails.DataViewModel
