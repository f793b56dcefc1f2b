package app.reflection

import app.members.PropertyDeclaration

/** The reflection library's internal property with one receiver, as the copied TypedHolder creates it: container and descriptor. */
class Property1(val container: DeclarationContainer, val descriptor: PropertyDeclaration)
