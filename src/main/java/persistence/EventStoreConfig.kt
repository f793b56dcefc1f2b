package persistence

/** The data-transport event store's settings, as the copied clean-up callback reads the event age. */
class EventStoreConfig(val cleanUpAge: Long)
