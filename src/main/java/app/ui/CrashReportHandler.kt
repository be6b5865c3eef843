/*
 * On an uncaught exception, calls v_2.a_5.f(true) and then passes the thread and throwable to the
 * earlier handler, if one was given.
 */
package app.ui

import com.android.billingclient.api.v_2

internal class CrashReportHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        v_2.a_5.f(true)
        defaultHandler?.uncaughtException(t, e)
    }
}
