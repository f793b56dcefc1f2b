package W6

/** kotlin-reflect's class constructor descriptor, as the copied alias-constructor lambda passes it on. */
open class k_2
