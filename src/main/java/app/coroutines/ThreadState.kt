package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Parallel arrays: values[i] is the state that elements[i] replaced.
 */
class ThreadState(
        @JvmField val context: CoroutineContext,
        size: Int
) {
    @JvmField
    var index = 0
    @JvmField
    val values = arrayOfNulls<Any>(size)
    @JvmField
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)
}
