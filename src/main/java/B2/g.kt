package B2

/**
 * A holder of four values, as the copied tile loader (providers, lock, index iterator, cache) and
 * the copied kotlin-reflect lambdas (resolver components, type parameter resolver and two lazies)
 * use it.
 */
class g(@JvmField var e: Any?, @JvmField var r: Any?, @JvmField var s: Any?) {
    @JvmField
    var t: Any? = null
}
