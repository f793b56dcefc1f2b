package app.models

/** The in-app messaging library's model Action, as the copied InAppMessageMarshaller builds it: an optional link and button. */
class ActionModel(@JvmField val actionUrl: String?, @JvmField val button: ButtonModel?)
