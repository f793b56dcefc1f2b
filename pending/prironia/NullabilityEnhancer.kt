package prironia

import I7.B_2
import T6.P_2
import g7.D_2

class NullabilityEnhancer(
    val moduleDescriptor: T6.k_2,
    val reportNullability: Boolean,
    val containerContext: B2.g,
    val defaultQualifiers: c7.a_2,
    val isFromSupertype: Boolean,
) {
    fun getEnhancedAnnotations(type: L7.c_2): ArrayList<Any?> {
        val contextQualifiers = containerContext.t.value as c7.u_2?
        val components = containerContext.e as f7.a_2
        val qualifiers = components.q.b(contextQualifiers, (type as I7.x_2).annotations)
        val annotatedType = AnnotatedType(type, qualifiers, null)
        val destination = ArrayList<Any?>(1)
        // Walks the annotated type depth-first; only an AnnotatedType yields children (its
        // substitutor), anything else ends that branch.
        Companion.collectRecursively(annotatedType, destination, { it: Any? ->
            if (it is AnnotatedType) {
                it.substitutor
            } else {
                null
            }
        })
        return destination
    }


    companion object {
        fun collectRecursively(
            node: Any?,
            list: ArrayList<Any?>,
            fn: (Any?) -> Iterable<*>?
        ) {
            // The node goes in before its children, so the list is in pre-order with the root
            // first.
            list.add(node)
            val children = fn(node)
            if (children != null) {
                children.forEach {
                    collectRecursively(it as Any?, list, fn)
                }
            }
        }

        fun getClassDescriptorOf(type: B_2): r7.e_2? {
            val descriptor = type.c0().m()
            return (descriptor as? T6.e_2)?.let { u7.e_2.g(it) }
        }

        fun getNullabilityOfBound(bound: L7.c_2): Nullability? {
            val checker = J7.m_2.e
            // The NULLABLE check wins; NOT_NULL needs the second check to fail; otherwise the
            // bound gives no answer.
            return if (J7.g.F(checker.Z(bound))) Nullability.NULLABLE else if (!J7.g.F(checker.g(bound))) Nullability.NOT_NULL else null
        }

        fun getEnhancedBoundsNullability(p: P_2): BoundsNullability? {
            if (p !is D_2) {
                return null
            }
            val upperBounds = p.upperBounds
            if (upperBounds.isEmpty()) {
                return null
            }
            if (upperBounds.all { J7.g.B(it) }) {
                return null
            }
            // Bounds are used as they are if any carries its own nullability, otherwise the mapped
            // bounds are used; no mapped bound means no result.
            val list: List<I7.x_2> = if (upperBounds.any { getNullabilityOfBound(it) != null }) {
                upperBounds
            } else {
                if (upperBounds.none { I7.c_2.e(it) != null }) {
                    return null
                }

                upperBounds.mapNotNull { I7.c_2.e(it) }
            }

            val nullability =
                if (!list.all { J7.g.H(it) }) Nullability.NOT_NULL else Nullability.NULLABLE
            // The flag is true only when the mapped list was used, tested by identity.
            return BoundsNullability(nullability, list !== upperBounds)
        }

    }
}
