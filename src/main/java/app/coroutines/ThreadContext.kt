/*
 * Installs a coroutine context's ThreadContextElements on the current thread and later undoes
 * them, using the three fold steps. The value returned by updateThreadContext must be passed back
 * to restoreThreadContext with the same context.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

private val countAll: Function2<Any?, CoroutineContext.Element, Any?> = CountAll

private val findOldState: Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> =
    FindOldState

private val appendState: Function2<ThreadState, CoroutineContext.Element, ThreadState> =
    AppendState

public fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) {
        return
    } else {
        if (oldState is ThreadState) {
            // Restores in reverse of installation order, so the earliest-applied element is put
            // back last.
            for (i in oldState.elements.indices.reversed()) {
                oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
            }
        } else {
            val countOrElement = context.fold(null, findOldState)
            (countOrElement as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
        }
    }
}

public fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is used as an already computed count-or-element result, skipping the
    // scan.
    val countOrElement = oldState ?: context.fold(0, countAll)!!
    if (countOrElement === 0) {
        return NO_THREAD_ELEMENTS
    }

    if (countOrElement is Int) {
        // A count of two or more gets one slot per element.
        return context.fold(ThreadState(context, countOrElement), appendState)
    } else {
        countOrElement as ThreadContextElement<Any?>
        return countOrElement.updateThreadContext(context)
    }
}
