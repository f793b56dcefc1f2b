package app.reflection

/** The reflection library's internal declaration container, as the copied TypedHolder hands it to its callables. */
interface DeclarationContainer
