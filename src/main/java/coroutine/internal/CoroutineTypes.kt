package coroutine.internal

import kotlin.coroutines.CoroutineContext

/** A handler run when a cancellable operation is cancelled. */
abstract class CancelHandler {
    abstract fun invoke(cause: Throwable?)

    abstract fun onCancel(cause: Throwable?)
}

/** A job that can be attached to a parent as its child. */
interface ChildJob

/** The link from a parent job to one attached child. */
interface ChildHandle

/** A registration that can be disposed of. */
interface DisposableHandle

/** The link from a coroutine to its parent job. */
interface ParentHandle

/** A coroutine running in the given context; afterResume runs when it is resumed. */
abstract class AbstractCoroutine<T>(val context: CoroutineContext, val active: Boolean) {
    protected open fun afterResume(state: Any?) {}
}

/** An event loop bound to one thread. */
abstract class EventLoop {
    abstract val thread: Thread
}
