package eventsink;

/** An event passed to an EventHandler. */
public interface Event {
}
