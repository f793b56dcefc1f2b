package q8

/** Koin bean definition, under the name the compiled Koin lambdas use. */
typealias b_2<T> = org.koin.core.definition.BeanDefinition<T>
