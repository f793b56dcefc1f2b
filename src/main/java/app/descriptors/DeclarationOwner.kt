package app.descriptors

/** The reflection library's internal owner of a declaration, as the copied TypedHolder's builder takes it. */
interface DeclarationOwner
