package B4

/** The in-app messaging library's success listener for the installation id, as the copied callback handler implements it. */
interface m_2 {
    /**
     * The id is nullable, so implementations must cope with a null value.
     */
    fun c(id: Any?)
}
