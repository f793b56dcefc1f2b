package app.support

/** The measurement library's internal logger, as the copied TypedHolder picks one of its level channels. */
class RuntimeLogger {
    /**
     * Each level has its own channel instance, although every channel drops its messages.
     */
    val verbose = LogChannel()
    val debug = LogChannel()
    val info = LogChannel()
    val warning = LogChannel()
    val monitoredWarning = LogChannel()
    val serviceWarning = LogChannel()
    val error = LogChannel()
    val monitoredError = LogChannel()
    val serviceError = LogChannel()
}
