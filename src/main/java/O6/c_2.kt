package O6

/** The annotation-entry renderer a copied lambda passes to joinTo. */
object c_2 {
    /**
     * Renders each entry as key=value; for example, key name with value x gives name=x.
     */
    @JvmField
    val e: (Map.Entry<*, *>) -> CharSequence = { "${it.key}=${it.value}" }
}
