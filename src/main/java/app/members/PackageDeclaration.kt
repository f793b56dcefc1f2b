package app.members

/** The reflection library's internal package descriptor, as the copied TypedHolder's visitor and builder take it. */
interface PackageDeclaration
