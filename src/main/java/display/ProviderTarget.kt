package display

/** A holder the copied deferred handler fills with a provider's instance. */
class ProviderTarget {
    /**
     * Null until the handler stores the provider's instance.
     */
    var instance: Any? = null
}
