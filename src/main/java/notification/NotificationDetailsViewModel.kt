package notification

/** The notification details view model under the name the fragment imports. */
typealias NotificationDetailsViewModel = app.notification.NotificationDetailsViewModel
