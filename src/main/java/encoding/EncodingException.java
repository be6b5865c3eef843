package encoding;

/** A value could not be encoded. */
public final class EncodingException extends Exception {
    public EncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
