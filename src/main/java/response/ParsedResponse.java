package response;

/** What the log endpoint answered: how long to wait before the next upload. */
public final class ParsedResponse {
    public final long waitMillis;

    public ParsedResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }
}
