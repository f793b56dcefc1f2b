package app.members

/** The reflection library's internal receiver parameter descriptor, as the copied TypedHolder's visitor takes it. */
interface ReceiverDeclaration
