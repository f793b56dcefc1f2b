package app.members

/** The reflection library's internal property descriptor, as the copied TypedHolder reads its receivers and mutability. */
interface PropertyDeclaration {
    val dispatchReceiverParameter: Any?
    val extensionReceiverParameter: Any?
    val isVar: Boolean
}
