package transport;

/** The format a transport's events are encoded in. */
public final class DataFormat {
}
