package app.members

/** The reflection library's internal property setter descriptor, as the copied TypedHolder's visitor takes it. */
interface SetterDeclaration
