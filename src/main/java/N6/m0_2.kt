package N6

/** The Java type source of one type argument (index, kind, type, lazy arguments); it gives Object here. */
class m0_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: o0_2, @JvmField val d: Lazy<*>) :
    () -> java.lang.reflect.Type {
    /**
     * Always gives Object, whatever index, kind or arguments are held.
     */
    override fun invoke(): java.lang.reflect.Type = Any::class.java
}
