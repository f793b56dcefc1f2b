package U6

/** kotlin-reflect's annotation descriptor, as the copied annotation visitor collects them. */
open class b_2
