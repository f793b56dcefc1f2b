package display

import inapp.DisplayDependencies

/**
 * The in-app messaging display callbacks, as the copied display callback builds them: the host's
 * dependencies with the message and the event that triggered it.
 */
class DisplayCallbacks(val dependencies: DisplayDependencies, val message: Any?, val eventName: String?) {
    /**
     * For callers holding the seven dependencies separately; they are grouped in the order
     * DisplayDependencies takes them.
     */
    constructor(
        impressionStore: Any?, clock: Any?, schedulers: Any?, rateLimiter: Any?, rateLimit: Any?,
        analytics: Any?, dataCollection: Any?, message: Any?, eventName: String?,
    ) : this(
        DisplayDependencies(impressionStore, clock, schedulers, rateLimiter, rateLimit, analytics, dataCollection),
        message,
        eventName,
    )
}
