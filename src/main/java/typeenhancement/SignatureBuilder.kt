// SignatureEnhancementBuilder is file-private in kotlin-reflect; its ClassEnhancementBuilder is
// named here only as the owner's type.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package typeenhancement

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers as JvmType
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo as ParameterTypes
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

class SignatureBuilder(owner: SignatureEnhancementBuilder.ClassEnhancementBuilder, val name: String) {
    /**
     * Each parameter stores its descriptor string together with qualifiers keyed by their
     * position. For example, addParameter("I", a, b) stores ("I", {0: a, 1: b}). With no
     * qualifiers the second part is null.
     */
    fun addParameter(type: String, vararg types: JvmType) {
        parameters.add(Pair(type, if (types.isNotEmpty()) ParameterTypes(types.withIndex().associateBy({ it.index }, { it.value })) else null))
    }

    val parameters = ArrayList<Pair<String, ParameterTypes?>>()
    fun setReturnType(type: String, vararg types: JvmType) {
        // Unlike addParameter, an empty vararg still gives a non-null info holding an empty map.
        returnType = Pair(type, ParameterTypes(types.withIndex().associateBy({ it.index }, { it.value })))
    }

    fun setReturnTypeFromDesc(type: JvmPrimitiveType) {
        // Primitive return types keep only their descriptor and carry no qualifiers.
        returnType = Pair(type.desc, null)
    }

    /**
     * The return type is "V" with no qualifiers until either setter runs, and each setter call
     * replaces it entirely.
     */
    var returnType: Pair<String, ParameterTypes?> = Pair("V", null)
}
