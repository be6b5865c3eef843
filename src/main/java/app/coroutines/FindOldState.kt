/*
 * Fold step that returns the first ThreadContextElement met in fold order and keeps it for every
 * later element; null when the context has none.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object FindOldState : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(state: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? =
        when {
            state != null -> state
            element is ThreadContextElement<*> -> element
            else -> null
        }
}
