package app.reflection

import app.members.PropertyDeclaration

/** The reflection library's internal var property with one receiver, as the copied TypedHolder creates it: container and descriptor. */
class MutableProperty1(val container: DeclarationContainer, val descriptor: PropertyDeclaration)
