package r6

/** kotlin-reflect's lazy default-qualifier delegate, as the copied dependency container stores it. */
open class e_2
