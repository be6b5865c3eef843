package app.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import app.coroutines.k_2
import scope.ScopeContextFactory

class AppCoroutineScope : CoroutineScope {
    /**
     * Recomputed on every access, so ScopeContextFactory.create() runs each time
     */
    override val coroutineContext: CoroutineContext
        get() = k_2.a + ScopeContextFactory.create()
}
