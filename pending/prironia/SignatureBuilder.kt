package prironia

class SignatureBuilder(owner: U0.b_2, val name: String) {
    fun addParameter(type: String, vararg types: JvmType) {
        // A parameter with no extra types stores null rather than an empty index-to-type map.
        parameters.add(Pair(type, if (types.isNotEmpty()) ParameterTypes(types.withIndex().associateBy({ it.index }, { it.value })) else null))
    }

    val parameters = ArrayList<Pair<String, ParameterTypes?>>()
    fun setReturnType(type: String, vararg types: JvmType) {
        returnType = Pair(type, ParameterTypes(types.withIndex().associateBy({ it.index }, { it.value })))
    }

    fun setReturnTypeFromDesc(type: z7.c_2) {
        returnType = Pair(type.desc, null)
    }

    /**
     * Stays "V" with no type map until one of the setters replaces it.
     */
    var returnType: Pair<String, ParameterTypes?> = Pair("V", null)
}
