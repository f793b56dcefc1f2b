package f7

/** kotlin-reflect's Java type parameter resolver, as the copied lambdas pass it into a resolver context. */
open class e_2
