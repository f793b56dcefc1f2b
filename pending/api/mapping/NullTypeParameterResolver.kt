package api.mapping

class NullTypeParameterResolver : f7.e_2 {
    companion object {
        @JvmField
        val DEFAULT: NullTypeParameterResolver = NullTypeParameterResolver()
        @JvmField
        val EMPTY: NullTypeParameterResolver = NullTypeParameterResolver()
    }

    /**
     * Resolves no type parameter, so DEFAULT and EMPTY behave identically.
     */
    override fun b(javaTypeParameter: Z6.C_2): T6.P_2? = null
}
