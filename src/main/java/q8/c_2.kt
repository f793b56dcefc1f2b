package q8

/** Koin's definition kind (single, factory, scoped), under the name the compiled Koin lambdas use. */
typealias c_2 = org.koin.core.definition.Kind
