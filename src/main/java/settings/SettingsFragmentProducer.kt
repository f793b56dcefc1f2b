package settings

/** Koin's view-model owner producer under the name the copied initializer uses for the settings dialog. */
typealias SettingsFragmentProducer = owner.FragmentOwnerProducer
