package r7

/** kotlin-reflect's name, as the copied visitors key arguments by it and the copied lambdas build one from a string. */
data class f_2(@JvmField val name: String) {
    companion object {
        /**
         * Static for Java callers. e(s) equals f_2(s), and as a data class it compares by name.
         */
        @JvmStatic
        fun e(name: String): f_2 = f_2(name)
    }
}
