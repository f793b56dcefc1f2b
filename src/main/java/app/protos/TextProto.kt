package app.protos

/** The in-app messaging library's MessagesProto.Text, as the copied InAppMessageMarshaller reads it: text and hex color. */
class TextProto(private val text: String, private val color: String) {
    fun getText(): String = text

    fun getColor(): String = color
}
