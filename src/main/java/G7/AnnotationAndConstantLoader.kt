package G7

/** kotlin-reflect's annotation and constant loader, as the copied reflection lambdas load annotations through it. */
interface AnnotationAndConstantLoader {
    /**
     * Both the name resolver and the result are nullable, so callers must check.
     */
    fun k(proto: m7.Q_2, nameResolver: Any?): Any?

    fun m(container: Any?, proto: m7.t_2): List<Any?>
}
