/*
 * A public plain continuation that also reports a fixed arity as a function.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ArityLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) : PlainContinuation(completion), FunctionBase<Any?> {
    constructor(arity: Int) : this(arity, null)

    /**
     * Without a completion it prints as a lambda; otherwise it defers to the parent's string.
     */
    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this)
        else
            super.toString()

}
