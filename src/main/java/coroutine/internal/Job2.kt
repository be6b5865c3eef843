package coroutine.internal

import java.util.concurrent.CancellationException
import oc.f_2

interface Job2 : f_2.a_2 {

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

    fun invokeOnCompletionHandle(handler: (Throwable) -> Unit): DisposableHandle

    fun cancelInternal(cause: CancellationException? = null)

    fun start(): Boolean

    companion object Key : f_2.b_2<Job2> {
        const val startState = 0
    }
}
