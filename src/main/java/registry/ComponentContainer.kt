package registry

import payloads.Payload

/** The Firebase components library's component container, as the copied callbacks pass it on and publish to it. */
interface ComponentContainer {
    /**
     * Publishing is the only container operation these callers need.
     */
    fun publish(payload: Payload)
}
