package tasks

/** The Play services task continuation, as the copied Firebase Messaging callback implements it. */
interface Continuation {
    /**
     * The returned value becomes the following task's result. It is untyped, so callers cast it.
     */
    fun then(task: Task): Any?
}
