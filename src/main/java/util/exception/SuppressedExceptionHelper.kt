package util.exception

import strategy.DefaultStrategy
import strategy.Strategy
import java.lang.reflect.Method

open class SuppressedExceptionHelper {
    object SuppressedMethodHolder {
        /**
         * Looked up by reflection once, on first use of the holder. It stays null when Throwable
         * has no addSuppressed(Throwable), as on runtimes before Java 7.
         */
        val addSuppressedMethod = run {
            val defaultMethods = Throwable::class.java.methods
            var addSuppressedMethodTmp: Method? = null
            for (method in defaultMethods) {
                if (method.name == "addSuppressed") {
                    val paramTypes = method.parameterTypes
                    if (paramTypes.size == 1 && paramTypes[0] == Throwable::class.java) {
                        addSuppressedMethodTmp = method
                        break
                    }
                }
            }
            addSuppressedMethodTmp
        }
        private val getSuppressedMethod: Method? = run {
            val defaultMethods = Throwable::class.java.methods
            var getSuppressedMethodTmp: Method? = null
            for (method in defaultMethods) {
                if (method.name == "getSuppressed") {
                    getSuppressedMethodTmp = method
                    break
                }
            }
            getSuppressedMethodTmp
        }
    }

    /**
     * Does nothing when the method was not found. Otherwise it attaches exception to cause's
     * suppressed list.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val addSuppressed = SuppressedMethodHolder.addSuppressedMethod
        addSuppressed?.invoke(cause, exception)
    }

    open fun newStrategy(): Strategy {
        return DefaultStrategy()
    }
}
