/*
 * A base continuation that also reports a fixed arity as a function.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class ArityContinuationImpl(
    override val arity: Int,
    completion: Continuation<Any?>?
) : BaseContinuation(completion), FunctionBase<Any?> {
    constructor(arity: Int) : this(arity, null)

    /**
     * With no completion, it renders as a lambda through reflection; otherwise it uses the base
     * description.
     */
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()

}
