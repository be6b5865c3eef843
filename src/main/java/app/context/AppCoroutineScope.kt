/*
 * Gives coroutines launched here the main dispatcher plus a factory-built context.
 */
package app.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import scope.ScopeContextFactory

class AppCoroutineScope : CoroutineScope {
    /**
     * This is a getter, so each read builds a new context from the factory.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + ScopeContextFactory.create()
}
