package N6

/** kotlin-reflect's internal class implementation, as the copied supertype lambda reads its Java class. */
class z_2(@JvmField val r: Class<*>)
