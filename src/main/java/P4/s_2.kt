package P4

/** Firebase's qualified type, as the copied dependency container builds one from a class and looks it up in sets. */
data class s_2(@JvmField val type: Class<*>) {
    companion object {
        /**
         * A data class, so two instances for the same class are equal in sets.
         */
        @JvmStatic
        fun a(type: Class<*>): s_2 = s_2(type)
    }
}
