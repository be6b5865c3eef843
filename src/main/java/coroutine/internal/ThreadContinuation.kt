/*
 * Coroutine bound to a given thread: when resumed from another thread, afterResume unparks that
 * thread so it can continue. When resumed on its own thread, no unpark is needed.
 */
package coroutine.internal

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class ThreadContinuation<T>(context: CoroutineContext, val thread: Thread, val parent: ParentHandle) :
        AbstractCoroutine<T>(context, true) {
    override fun afterResume(state: Any?) {
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread)
        }
    }
}
