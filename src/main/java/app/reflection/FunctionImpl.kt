package app.reflection

import app.descriptors.FunctionDeclaration

/** The reflection library's internal function reference, as the copied TypedHolder creates it: container and descriptor. */
class FunctionImpl(val container: DeclarationContainer, val declaration: FunctionDeclaration?)
