package app.reflection

import app.members.PropertyDeclaration

/** The reflection library's internal var property with two receivers, as the copied TypedHolder creates it: container and descriptor. */
class MutableProperty2(val container: DeclarationContainer, val descriptor: PropertyDeclaration)
