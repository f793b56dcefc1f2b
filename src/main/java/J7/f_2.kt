package J7

/** kotlin-reflect's lazy Java type owner, as the copied lambdas pass it on. */
open class f_2
