package T6

/** kotlin-reflect's class lookup across module dependencies, as a copied lambda finds a class and reads its default type (h). */
class v_2 {
    fun h(): Any? = null

    companion object {
        /** Nothing is looked up here. */
        @JvmStatic
        fun f(module: ModuleDescriptor, classId: Any?, notFoundClasses: Any?): v_2 = v_2()
    }
}
