package F0

/** The transition library's transition, as the copied callback handler passes it to its listeners. */
open class o_2
