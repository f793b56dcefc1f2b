package api.mapping

class LazyAnnotations(
    @JvmField val context: B2.g,
    @JvmField val annotationOwner: i7.b_2,
    @JvmField val fromJava: Boolean
) : U6.h_2 {
    @JvmField
    val annotations: H7.j = (context.e as f7.a_2).a.c(E7.a_2(this, 14))

    override fun iterator(): Iterator<U6.b_2> {
        // Mapped owner annotations followed by the extra mapped one, without nulls.
        val mapped = S7.n_2.u(s6.j.P(annotationOwner.annotations), annotations)
        val combined = S7.n_2.r(
            s6.h_2.t(
                mapped, s6.h_2.t(
                    d7.c_2.a(Q6.n_2.m, annotationOwner, context)
                )
            )
        )
        val filtered = S7.g(combined, false, A1.a_2(10))
        return S7.f_2(filtered)
    }

    /**
     * Looks only at the owner's own annotations, not at the extra one the iterator appends.
     */
    override fun isEmpty(): Boolean {
        return annotationOwner.annotations.isEmpty()
    }

    /**
     * Uses the mapped descriptor only when the owner has this annotation and it maps to non-null.
     * Otherwise it falls back to d7.c_2.a, whose result may be null.
     */
    override fun s(fqName: r7.c_2): U6.b_2? {
        val annotation = annotationOwner.a(fqName)
        if (annotation != null) {
            val descriptor = annotations.invoke(annotation) as U6.b_2?
            if (descriptor != null) {
                return descriptor
            }
        }
        return d7.c_2.a(fqName, annotationOwner, context)
    }
}
