package userport

/** The user bases' view model under the name ViewModelInitializer uses. */
typealias UserPortViewModel = userbases.UserBasesViewModel
