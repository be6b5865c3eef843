/*
 * Format error. getFormatInstance gives a fresh instance when the surefire test class path
 * property is set; otherwise it gives the shared INSTANCE, whose stack trace is set empty.
 */
package barcode.encode;

/**
 * Format error; one shared instance is used unless stack traces are enabled.
 *
 */
public final class FormatException extends BarcodeException {

    public static final FormatException INSTANCE = new FormatException();
    static {
        INSTANCE.setStackTrace(NO_TRACE);
    }

    public FormatException() {
    }

    public static FormatException getFormatInstance() {
        return isStackTrace ? new FormatException() : INSTANCE;
    }

    public FormatException(Throwable cause) {
        super(cause);
    }

    public static FormatException getFormatInstance(Throwable cause) {
        // Outside test runs the shared instance is returned, so the passed cause is not kept.
        return isStackTrace ? new FormatException(cause) : INSTANCE;
    }
}
