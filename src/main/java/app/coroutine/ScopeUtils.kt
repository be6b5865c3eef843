package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/** Scopes tied to a screen: made on creation, cancelled on destroy. */
object ScopeUtils {
    fun createScope(): CoroutineScope = MainScope()

    fun cancelScope(scope: CoroutineScope) {
        scope.cancel()
    }
}
