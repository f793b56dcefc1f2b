package functions

/** RxJava's consumer, as the copied in-app messaging callbacks implement it. */
interface Consumer {
    /**
     * Takes the emitted item untyped; implementations cast it.
     */
    fun accept(p0: Any?)
}
