package functions

/**
 * A function of three arguments, e.g. a binding's inflate(inflater, parent, attachToParent).
 * A plain interface, not a function type, so that inflater objects can also extend
 * FunctionReferenceImpl (whose function type has another result type).
 */
interface TriFunction<A, B, C, R> {
    /**
     * As an operator, it is called like a function, e.g. inflate(inflater, parent, false).
     */
    operator fun invoke(a: A, b: B, c: C): R
}
