package app.reflection

import app.members.PropertyDeclaration

/** The reflection library's internal property without receivers, as the copied TypedHolder creates it: container and descriptor. */
class Property0(val container: DeclarationContainer, val descriptor: PropertyDeclaration)
