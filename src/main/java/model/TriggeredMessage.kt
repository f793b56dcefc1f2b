package model

/** The in-app messaging library's triggered message, as the copied display callback reads it. */
class TriggeredMessage(val message: Any?, val eventName: String?)
