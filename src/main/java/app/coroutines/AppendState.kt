/*
 * Fold step that applies each ThreadContextElement to the thread, storing the value it returns and
 * the element itself at the next slot of the shared ThreadState.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object AppendState : Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            val oldValue = element.updateThreadContext(state.context)
            val i = state.index++
            state.values[i] = oldValue
            state.elements[i] = element as ThreadContextElement<Any?>
        }
        return state
    }
}
