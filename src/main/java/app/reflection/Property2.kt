package app.reflection

import app.members.PropertyDeclaration

/** The reflection library's internal property with two receivers, as the copied TypedHolder creates it: container and descriptor. */
class Property2(val container: DeclarationContainer, val descriptor: PropertyDeclaration)
