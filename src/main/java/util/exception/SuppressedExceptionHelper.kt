/*
 * Looks up Throwable's addSuppressed and getSuppressed methods by reflection once, inside a holder
 * object initialised on first use. addSuppressed calls the found method, or does nothing when none
 * was found. Subclasses may override addSuppressed or return another Strategy from newStrategy.
 */
package util.exception

import strategy.DefaultStrategy
import strategy.Strategy
import java.lang.reflect.Method

open class SuppressedExceptionHelper {
    object SuppressedMethodHolder {
        val addSuppressedMethod = run {
            val methods = Throwable::class.java.methods
            var found: Method? = null
            for (method in methods) {
                if (method.name == "addSuppressed") {
                    val paramTypes = method.parameterTypes
                    // Matches only the overload that takes exactly one Throwable parameter.
                    if (paramTypes.size == 1 && paramTypes[0] == Throwable::class.java) {
                        found = method
                        break
                    }
                }
            }
            found
        }
        private val getSuppressedMethod: Method? = run {
            val methods = Throwable::class.java.methods
            var found: Method? = null
            for (method in methods) {
                if (method.name == "getSuppressed") {
                    found = method
                    break
                }
            }
            found
        }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // cause is the receiver, so exception is added to cause's suppressed list; a missing
        // method makes this a no-op.
        SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun newStrategy(): Strategy {
        return DefaultStrategy()
    }
}
