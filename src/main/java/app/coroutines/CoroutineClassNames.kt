/*
 * Resolves the base continuation class's canonical name by reflection on first access, using the
 * same name as a literal if loading throws.
 */
package app.coroutines

internal object CoroutineClassNames {
    val baseContinuation = try {
        Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
    } catch (t: Throwable) {
        "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
    }

    init {
        val recoveryClassName = try {
            CoroutineClassNames::class.java.canonicalName
        } catch (t: Throwable) {
            "kotlinx.coroutines.internal.StackTraceRecoveryKt"
        }
    }
}
