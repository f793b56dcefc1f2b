package v8

/** Koin definition parameters, under the name the compiled Koin lambdas use. */
typealias a_2 = org.koin.core.parameter.ParametersHolder
