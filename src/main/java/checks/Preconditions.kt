package checks

/** A library precondition check with the message first, as the copied Firebase Messaging continuation calls it. */
object Preconditions {
    @JvmStatic
    fun checkState(message: String, condition: Boolean) {
        // Throws IllegalStateException carrying the message when the condition is false.
        check(condition) { message }
    }
}
