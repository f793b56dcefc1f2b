package app.support

/** The measurement library's internal consent status, as the copied TypedHolder uses its "not set yet" value. */
enum class ConsentStatus {
    /**
     * This is the only value, so every status read here is this one.
     */
    UNINITIALIZED,
}
