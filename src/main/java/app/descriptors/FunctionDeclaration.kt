package app.descriptors

/** The reflection library's internal function descriptor, as the copied TypedHolder's visitor and builder use it. */
interface FunctionDeclaration
