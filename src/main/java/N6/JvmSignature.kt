package N6

/** kotlin-reflect's JVM function signature, as a copied lambda reads it as a string (d). */
class JvmSignature(private val value: String) {
    /**
     * Returns the string exactly as it was given, the empty string included.
     */
    fun d(): String = value
}
