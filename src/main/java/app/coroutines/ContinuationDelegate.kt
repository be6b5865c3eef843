package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.AbstractCoroutine
import util.ToastUtils

open class ContinuationDelegate<in T>(
        context: CoroutineContext,
        @JvmField val delegate: Continuation<T>
) : AbstractCoroutine<T>(context, true), CoroutineStackFrame {
    /**
     * Reported as scoped.
     */
    public override val isScopedCoroutine: Boolean get() = true

    public override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame

    /**
     * This frame contributes no stack trace element.
     */
    override fun getStackTraceElement(): StackTraceElement? = null

    /**
     * Completion passes the delegate's intercepted form and the state as a Result to a7.c.H.
     */
    override fun afterCompletion(state: Any?) {
        a7.c.H(delegate.intercepted(), ToastUtils.toResult(state), null)
    }

    /**
     * Resume calls the delegate directly, without interception.
     */
    override fun afterResume(state: Any?) {
        delegate.resumeWith(ToastUtils.toResult(state))
    }
}
