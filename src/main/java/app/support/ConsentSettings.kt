package app.support

/** The measurement library's internal consent settings, as the copied TypedHolder reads a status from a stored code (no code is known here, so every code reads as not set yet). */
object ConsentSettings {
    /**
     * Every code maps to UNINITIALIZED, so a caller never reads a set status from here.
     */
    @JvmStatic
    fun statusFromChar(code: Char): ConsentStatus = ConsentStatus.UNINITIALIZED
}
