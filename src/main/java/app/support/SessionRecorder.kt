package app.support

/** The measurement library's internal session recorder, as the copied TypedHolder tells it of a new session. */
class SessionRecorder {
    /**
     * This returns without doing anything, so a new session is recorded nowhere.
     */
    fun onNewSession() {
    }
}
