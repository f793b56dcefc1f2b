package app.members

/** The reflection library's internal type argument, as the copied TypedHolder's visitor takes it. */
interface TypeArgumentDeclaration
