package app.models

/** The in-app messaging library's model Button, as the copied InAppMessageMarshaller builds it: its text and background hex color. */
class ButtonModel(@JvmField val text: TextModel, @JvmField val buttonHexColor: String?)
