package app.members

import app.descriptors.FunctionDeclaration

/** The reflection library's internal type parameter descriptor, as the copied TypedHolder's visitor wraps it as a function. */
interface TypeParameterDeclaration : FunctionDeclaration
