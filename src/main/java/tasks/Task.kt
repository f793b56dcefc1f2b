package tasks

/**
 * The Play services task's internal state, as the copied Firebase Messaging continuation reads it
 * under its lock.
 */
class Task {
    @JvmField val lock = Any()
    @JvmField var complete = false
    @JvmField var canceled = false
    @JvmField var exception: Exception? = null
    @JvmField var result: Any? = null

    /**
     * All three must hold. For example, a complete but canceled task is not successful.
     */
    fun isSuccessful(): Boolean = complete && !canceled && exception == null

    fun getResult(): Any? = result
}
