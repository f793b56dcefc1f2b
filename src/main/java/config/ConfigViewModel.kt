package config

/** The generic info view model under the name the Koin definitions import. */
typealias ConfigViewModel = genericinfo.ConfigViewModel
