package N6

/** kotlin-reflect's runtime type mapper, as a copied lambda maps a function to its JVM signature; none is known here. */
object y0_2 {
    @JvmStatic
    fun c(function: T6.t_2): JvmSignature = JvmSignature("")
}
