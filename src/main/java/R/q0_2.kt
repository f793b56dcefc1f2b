package R

/** The core library's window insets, as the copied insets listener reads them through its implementation (a). */
class q0_2(@JvmField val a: WindowInsetsImpl) {
    /**
     * b is one shared instance whose implementation reports zero insets.
     */
    companion object {
        /** Insets that are used up. */
        @JvmField
        val b = q0_2(WindowInsetsImpl())
    }
}
