/*
 * Writes debug lines to logcat that name the calling thread, file, method and line; nothing is
 * written unless the CameraDevelop tag is loggable at VERBOSE.
 */
package app.ui

import android.util.Log

object DevLog {
    @JvmField
    val instance: DevLog = this

    private const val TAG = "CameraDevelop"

    /**
     * Read once when the object is initialized, so a later change to the tag's log level has no
     * effect until the process restarts.
     */
    private val loggable = Log.isLoggable(TAG, Log.VERBOSE)

    fun log(level: Int, tag: String?, msg: Any?) {
        if (loggable) {
            val logTag = tag ?: TAG
            val threadName = Thread.currentThread().name
            // First frame that belongs neither to Thread nor to this logger: the caller.
            val caller = Thread.currentThread().stackTrace?.firstOrNull {
                !it.isNativeMethod && it.className != Thread::class.qualifiedName &&
                        it.className != DevLog::class.qualifiedName
            }
            // Gives e.g. "[ main: Foo.kt: bar(): 42 ] msg : hi"; with no caller frame the prefix
            // reads null.
            val text = "${
                caller?.let {
                    "[ $threadName: ${it.fileName}: ${it.methodName}(): ${it.lineNumber} ]"
                }
            } msg : ${msg?.toString() ?: "null object"}"
            // Levels other than these five, such as ASSERT, print nothing.
            when (level) {
                Log.VERBOSE -> Log.v(logTag, text)
                Log.DEBUG -> Log.d(logTag, text)
                Log.INFO -> Log.i(logTag, text)
                Log.WARN -> Log.w(logTag, text)
                Log.ERROR -> Log.e(logTag, text)
            }
        }
    }

    @JvmStatic
    fun verbose(obj: Any?) = log(Log.VERBOSE, null, obj)

    @JvmStatic
    fun debug(obj: Any?) = log(Log.DEBUG, null, obj)

    @JvmStatic
    fun info(obj: Any?) = log(Log.INFO, null, obj)

    @JvmStatic
    fun error(obj: Any?) = log(Log.ERROR, null, obj)

    @JvmStatic
    fun i(obj: Any?) = info(obj)
}
