package app.members

/** The reflection library's internal property accessor descriptor, as the copied TypedHolder's visitor takes it. */
interface PropertyAccessorDeclaration
