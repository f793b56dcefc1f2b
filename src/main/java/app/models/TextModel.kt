package app.models

/** The in-app messaging library's model Text, as the copied InAppMessageMarshaller builds it: text and hex color. */
class TextModel(@JvmField val text: String?, @JvmField val hexColor: String?)
