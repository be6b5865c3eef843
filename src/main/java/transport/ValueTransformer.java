package transport;

/** Turns a value into the form a transport sends. */
public interface ValueTransformer {
    Object apply(Object value);
}
