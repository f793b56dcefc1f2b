package app.members

/** The reflection library's internal type alias descriptor, as the copied TypedHolder's visitor takes it. */
interface TypeAliasDeclaration
