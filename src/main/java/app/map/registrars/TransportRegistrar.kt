package app.map.registrars

/**
 * Firebase datatransport's registrar, as the copied callback handler calls its three component
 * factories (a, b, c); they make nothing here.
 */
object TransportRegistrar {
    /**
     * JvmStatic lets Java call TransportRegistrar.a(...) without INSTANCE.
     */
    @JvmStatic
    fun a(container: Any?): Any? = null

    @JvmStatic
    fun b(container: Any?): Any? = null

    @JvmStatic
    fun c(container: Any?): Any? = null
}
