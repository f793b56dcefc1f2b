package app.support

/** The measurement library's internal log level channel, as the copied TypedHolder writes to it (here messages are dropped). */
class LogChannel {
    /**
     * Every level method returns without doing anything, so neither the message nor the arguments
     * are ever used.
     */
    fun log(message: String?) {
    }

    fun logWith(argument: Any?, message: String?) {
    }

    fun logWithTwo(message: String?, first: Any?, second: Any?) {
    }

    fun logWithThree(message: String?, first: Any?, second: Any?, third: Any?) {
    }
}
