package Q4

/** A library singleton the copied callback handler hands out as a component. */
class k_2 {
    companion object {
        /**
         * One shared instance, created when the class is initialized.
         */
        @JvmField
        val INSTANCE = k_2()
    }
}
