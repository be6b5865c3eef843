package barcode.encode;

/** Thrown when contents cannot be encoded in the requested barcode. */
public final class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
