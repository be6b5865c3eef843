/*
 * A job that is a coroutine context element, found in a context through its companion Key. It
 * exposes whether it is active, its cancellation exception, attaching children, completion
 * handlers, internal cancellation and starting.
 */
package coroutine.internal

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

interface Job : CoroutineContext.Element {

    val isActive: Boolean

    val cancellationException: CancellationException

    fun attachChild(child: ChildJob): ChildHandle

    /**
     * By default the handler is registered with onCancelling false and invokeImmediately true.
     */
    fun invokeOnCompletion(
        onCancelling: Boolean = false,
        invokeImmediately: Boolean = true,
        handler: (Throwable?) -> Unit,
    ): DisposableHandle

    /**
     * Unlike invokeOnCompletion, this handler receives a non-null Throwable.
     */
    fun invokeOnCompletionHandle(handler: (Throwable) -> Unit): DisposableHandle

    /**
     * With no argument, the cause is null.
     */
    fun cancelInternal(cause: CancellationException? = null)

    fun start(): Boolean

    companion object Key : CoroutineContext.Key<Job> {
        const val startState = 0
    }
}
