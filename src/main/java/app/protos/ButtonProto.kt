package app.protos

/**
 * The in-app messaging library's MessagesProto.Button, as the copied InAppMessageMarshaller reads it:
 * an optional text and a hex color, with an empty default instance.
 */
class ButtonProto(private val text: TextProto?, private val color: String) {
    fun hasText(): Boolean = text != null

    /**
     * Without a text, a new TextProto with empty text and color comes back, never null.
     */
    fun getText(): TextProto = text ?: TextProto("", "")

    fun getColor(): String = color

    companion object {
        private val DEFAULT_INSTANCE = ButtonProto(null, "")

        @JvmStatic
        fun getDefaultInstance(): ButtonProto = DEFAULT_INSTANCE
    }
}
