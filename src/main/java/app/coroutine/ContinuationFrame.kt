package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Base of the continuations here: keeps the completion that is resumed when this one is done. */
abstract class ContinuationFrame(val completion: Continuation<Any?>?) : Continuation<Any?> {
    protected open fun releaseIntercepted() {}
}

/** A continuation base for restricted suspend lambdas, which run without a context of their own. */
abstract class PlainContinuation(completion: Continuation<Any?>?) : ContinuationFrame(completion)

/** Stands in for an intercepted continuation that was released: it can no longer be resumed. */
internal object ReleasedContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = error("This continuation is already released")

    override fun resumeWith(result: Result<Any?>) {
        error("This continuation is already released")
    }
}
