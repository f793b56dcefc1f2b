package app.storage

/** The reflection library's internal lock, with the member names the copied TypedHolder overrides. */
interface SimpleLock {
    fun lock()
    fun unlock()
}
