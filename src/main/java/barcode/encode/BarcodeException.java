package barcode.encode;

/**
 * Base class of the barcode exceptions.
 *
 */
public abstract class BarcodeException extends Exception {

  /**
   * True only when the Maven Surefire class-path property is set.
   */
  public static final boolean isStackTrace = java.lang.System.getProperty("surefire.test.class.path") != null;
  public static final StackTraceElement[] NO_TRACE = new StackTraceElement[0];

  public BarcodeException() {
	  super();
  }

  public BarcodeException(Throwable cause) {
	  super(cause);
  }

  // Prevent stack traces from being taken
  @Override
  public final synchronized Throwable fillInStackTrace() {
	  // No stack is captured for any subclass instance, which keeps construction cheap.
	  return null;
  }

}
