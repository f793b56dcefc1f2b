package Q3

/** A failure listener, as the copied callback handler implements it. */
interface f_2 {
    /**
     * The error is nullable, so implementations must handle a null failure.
     */
    fun a(error: Any?)
}
