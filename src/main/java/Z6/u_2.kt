package Z6

/** A Java member as kotlin-reflect's Java model sees it, as the copied lambdas pass it on. */
open class u_2
