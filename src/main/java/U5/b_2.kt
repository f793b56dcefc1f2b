package U5

/** An error consumer of the in-app messaging library, as the copied callback handler implements it. */
interface b_2 {
    /**
     * The error is untyped and may be null, so implementers must accept both.
     */
    fun a(error: Any?)
}
