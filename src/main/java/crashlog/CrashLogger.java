package crashlog;

import android.util.Log;

/** The crash reporter's log, under the tag FirebaseCrashlytics. */
public final class CrashLogger {
    public static final CrashLogger INSTANCE = new CrashLogger();

    private static final String TAG = "FirebaseCrashlytics";

    private CrashLogger() {
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    /** error may be null. */
    public void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
