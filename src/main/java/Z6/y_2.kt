package Z6

/** A Java annotation as kotlin-reflect's Java model sees it. */
open class y_2
