package N6

/** kotlin-reflect's internal class data, as the copied supertype lambda names it in its error messages. */
open class w_2
