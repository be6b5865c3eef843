package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Parallel arrays: values[i] is the state that countAndStates[i] replaced.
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
    val countAndStates = arrayOfNulls<ThreadContextElement<Any?>>(size)
}
