package app.declarations

/** The reflection library's internal enum entry descriptor, as the copied TypedHolder's visitor takes it. */
interface EnumEntryDeclaration
