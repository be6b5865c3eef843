/*
 * Writes debug and error lines to Android's log, building each debug line from a pattern and one
 * argument.
 */
package logging;

import android.util.Log;

/** The transport's log; messages with one argument are formatted with String.format. */
public final class Logger {
    private static final String TAG = "TransportRuntime";

    private Logger() {
    }

    /**
     * Uses the fixed transport tag; the pattern "sent %s" with argument 3 logs "sent 3".
     */
    public static void debug(String format, Object arg) {
        Log.d(TAG, String.format(format, arg));
    }

    public static void debugWithTag(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }

    /**
     * Unlike the debug methods, the message is logged as given, together with the throwable's
     * stack trace.
     */
    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
