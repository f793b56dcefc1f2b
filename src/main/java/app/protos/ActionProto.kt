package app.protos

/** The in-app messaging library's MessagesProto.Action, as the copied InAppMessageMarshaller reads its link. */
class ActionProto(private val link: String) {
    fun getLink(): String = link
}
