package shared;

import java.io.Closeable;

/** Small helpers shared by the media code. */
public final class SharedUtils {
    /** The hexadecimal digits, indexed by value 0..15. */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private SharedUtils() {
    }

    /**
     * Closes the resource after a use that ended with cause (null when it ended normally); a failure to close
     * is thrown only when there was no cause, and is otherwise added to the cause as suppressed.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) throws java.io.IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
