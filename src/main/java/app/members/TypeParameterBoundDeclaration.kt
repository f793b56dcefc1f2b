package app.members

/** The reflection library's internal type parameter bound, as the copied TypedHolder's visitor takes it. */
interface TypeParameterBoundDeclaration
