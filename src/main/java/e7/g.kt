package e7

/** A Java class as kotlin-reflect's Java model sees it, as the copied lambdas pass it on. */
open class g
