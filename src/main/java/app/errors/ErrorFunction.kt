package app.errors

import app.descriptors.FunctionDeclaration

/** The reflection library's internal error function descriptor, as the copied TypedHolder's builder returns it. */
class ErrorFunction : FunctionDeclaration
