package u8

/** Koin module, under the name the compiled Koin lambdas use. */
typealias a_2 = org.koin.core.module.Module
