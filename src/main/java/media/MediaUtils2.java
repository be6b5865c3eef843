package media;

/** Helpers for querying media rows. */
public final class MediaUtils2 {
    private MediaUtils2() {
    }

    /** Turns a query's result (a Cursor) into a value. */
    public interface QueryFunction {
        Object apply(Object input);
    }

    /** One media entry of a group: two text columns of its row. */
    public static final class Item {
        public final String first;
        public final String second;

        public Item(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
