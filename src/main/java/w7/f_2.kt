package w7

/** kotlin-reflect's class literal value, as the copied annotation visitor passes it on. */
open class f_2
