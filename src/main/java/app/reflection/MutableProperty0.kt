package app.reflection

import app.members.PropertyDeclaration

/** The reflection library's internal var property without receivers, as the copied TypedHolder creates it: container and descriptor. */
class MutableProperty0(val container: DeclarationContainer, val descriptor: PropertyDeclaration)
