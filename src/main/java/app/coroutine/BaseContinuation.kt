/*
 * Gives a continuation frame a context and caches the interceptor's wrapper of it. A caller gets
 * the wrapper from intercepted(), and releaseIntercepted() later hands it back.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class BaseContinuation(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : ContinuationFrame(completion) {

    /**
     * Inherits the completion's context; with a null completion the context is null, and reading
     * context then throws.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * The first call asks the context's interceptor to wrap this continuation, or uses this when
     * there is none. Later calls return the cached result.
     */
    fun intercepted(): Continuation<Any?> {
        var intercepted = this.intercepted
        if (intercepted == null) {
            val context = context
            intercepted =
                context[ContinuationInterceptor]?.interceptContinuation(this)
                    ?: this
            this.intercepted = intercepted
        }
        return intercepted
    }

    /**
     * The interceptor is only told to release a real wrapper; when no interceptor was present, the
     * cached value is this itself.
     */
    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // Marks the intercepted continuation as already released
        this.intercepted = ReleasedContinuation
    }
}
