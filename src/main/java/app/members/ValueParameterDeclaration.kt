package app.members

import app.descriptors.FunctionDeclaration

/** The reflection library's internal value parameter descriptor, as the copied TypedHolder's visitor wraps it as a function. */
interface ValueParameterDeclaration : FunctionDeclaration
