/*
 * Suspend-lambda base with arity fixed at 2; toString renders a lambda when completion is null,
 * otherwise defers to the superclass.
 */
package coroutines

import coroutines.RequestContinuation as ContinuationImpl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class TwoArgLambda(completion: Continuation<Any?>?) : ContinuationImpl(completion), FunctionBase<Any?> {
    override val arity = 2

    override fun toString(): String = if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
