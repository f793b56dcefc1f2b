package app.listeners

import app.common.NameMatcher

/** The measurement library's internal name checks, as the copied TypedHolder reads their matcher. */
object NameValidation {
    /**
     * One matcher for the whole process, created on first use.
     */
    @JvmField
    val matcher = NameMatcher()
}
