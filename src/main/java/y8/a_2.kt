package y8

/** Koin scope, under the name the compiled Koin lambdas use. */
typealias a_2 = org.koin.core.scope.Scope
