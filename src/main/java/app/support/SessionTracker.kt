package app.support

import app.components.RuntimeComponent

/** The measurement library's internal session tracker, as the copied TypedHolder runs its thread and start checks (no checks here). */
class SessionTracker : RuntimeComponent() {
    /**
     * Both checks return without doing anything, so they never throw, whatever the thread.
     */
    fun checkOnWorkerThread() {
    }

    fun checkInitialized() {
    }
}
