package constants

import I7.I_2
import I7.S_2
import I7.f_2
import K7.h_2
import K7.i_2
import Q6.n_2
import T6.v_2
import T6.x_2
import r7.b_2
import s6.y_2

/**
 * Holds either a ResolvedValue or a ValueHolder; getType treats any other value as a ClassTarget
 * and fails the cast.
 */
class WrappedValue(value: Any) : ConstantValue<Any>(value) {
    /**
     * Stores the class id and array depth unresolved, so they are resolved against a module only
     * when getType runs.
     */
    constructor(classId: b_2, arrayDimensions: Int) : this(ValueHolder(ClassLiteral(classId, arrayDimensions)))

    override fun getType(module: x_2): I7.x_2 {
        val attributes = I_2.s
        val kClassDescriptor = module.k().i(n_2.P.g())

        val actualType: I7.x_2 = when (val wrapped = value as ClassTarget) {
            is ResolvedValue -> wrapped.type
            is ValueHolder -> {
                val classId = wrapped.literal.classId
                val classDescriptor = v_2.d(module, classId)
                val arrayDimensions = wrapped.literal.arrayDimensions

                if (classDescriptor != null) {
                    var simpleType = y_2.z(classDescriptor.h())

                    // Wrap the class type once per array dimension
                    repeat(arrayDimensions) {
                        simpleType = module.k().h(simpleType)
                    }

                    simpleType
                } else {
                    // An unknown class yields an unresolved-type error that carries the id and
                    // depth, instead of throwing.
                    i_2.c(h_2.UNRESOLVED_KCLASS_CONSTANT_VALUE, classId.toString(), arrayDimensions.toString())
                }
            }
        }

        return f_2.q(
            attributes,
            kClassDescriptor,
            com.bumptech.glide.d_2.w(S_2(actualType))
        )
    }
}
