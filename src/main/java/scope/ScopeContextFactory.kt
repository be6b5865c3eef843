package scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob

/** The job part of an app scope's context: a new SupervisorJob each time. */
object ScopeContextFactory {
    fun create(): CoroutineContext = SupervisorJob()
}
