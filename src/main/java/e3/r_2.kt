package e3

/** datatransport's runtime: event clock (a), uptime clock (b) and scheduler (c), as the copied sender reads them. */
class r_2(@JvmField val a: Clock, @JvmField val b: Clock, @JvmField val c: Any?)
