package r7

/** kotlin-reflect's class id, as the copied annotation visitor passes it on. */
open class b_2
