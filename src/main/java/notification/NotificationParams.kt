package notification

/**
 * The parameters of the notification details view model (title, HTML text, image, button text,
 * button link), as the fragment's `parametersOf` lambda hands them to Koin.
 */
typealias NotificationParams = org.koin.core.parameter.ParametersDefinition
