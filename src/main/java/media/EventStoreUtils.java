package media;

import transport.DataFormat;

/** The event store's helpers: functions over its queries, its rows, and the format it stores events in. */
public final class EventStoreUtils {
    /** The format the stored events are in. */
    public static final DataFormat dataFormat = new DataFormat();

    private EventStoreUtils() {
    }

    /** Turns a query's result (a Cursor) into a value. */
    public interface QueryFunction {
        Object apply(Object input);
    }

    /** One entry of an event's metadata: the two text columns of its row. */
    public static final class Item {
        public final String first;
        public final String second;

        public Item(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
