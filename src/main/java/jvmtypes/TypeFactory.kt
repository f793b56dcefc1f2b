package jvmtypes

/** The reflection library's internal JVM type factory, as the copied ValueFormatter creates an object type from an internal name. */
object TypeFactory {
    @JvmStatic
    fun createObjectType(internalName: String): LoginViewModel = ObjectType(internalName)
}
