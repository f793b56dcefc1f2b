package inapp

/** The in-app messaging host's dependencies, as the copied display callback passes them to the display callbacks. */
class DisplayDependencies(
    val impressionStore: Any?,
    val clock: Any?,
    val schedulers: Any?,
    val rateLimiter: Any?,
    val rateLimit: Any?,
    val analytics: Any?,
    val dataCollection: Any?,
)
