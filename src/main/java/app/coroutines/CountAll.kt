/*
 * Fold step counting ThreadContextElements from a start of 0: none keeps 0, exactly one yields the
 * element itself, two or more yield their count.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object CountAll : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element) = when {
        element is ThreadContextElement<*> -> {
            val oldCountOrElement = countOrElement as? Int ?: 1
            if (oldCountOrElement == 0) element else oldCountOrElement + 1
        }
        else -> countOrElement
    }
}
