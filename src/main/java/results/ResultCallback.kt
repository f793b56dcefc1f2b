package results

/** The activity-result callback, as the copied permission and file-picker callbacks implement it. */
interface ResultCallback {
    /**
     * p0 is untyped, so each implementation casts it to its own result type.
     */
    fun onResult(p0: Any?)
}
