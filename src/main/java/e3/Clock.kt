package e3

/** datatransport's clock, as the copied sender reads the time from it (e). */
interface Clock {
    /**
     * The clock's current reading; the runtime holds one clock for event time and one for uptime.
     */
    fun e(): Long
}
