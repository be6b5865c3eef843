package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/** A screen's coroutine scope on the main thread, cancelled when the screen goes. */
object ScopeProvider {
    @JvmStatic
    fun create(): CoroutineScope = MainScope()

    @JvmStatic
    fun cancel(scope: CoroutineScope) = scope.cancel()
}
