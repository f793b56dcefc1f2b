package c7

/** kotlin-reflect's default type qualifiers of a Java context, as the copied lambdas pass them on. */
open class u_2
