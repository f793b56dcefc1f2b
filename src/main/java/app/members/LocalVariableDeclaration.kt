package app.members

import app.descriptors.FunctionDeclaration

/** The reflection library's internal local variable descriptor, as the copied TypedHolder's visitor wraps it as a function. */
interface LocalVariableDeclaration : FunctionDeclaration
