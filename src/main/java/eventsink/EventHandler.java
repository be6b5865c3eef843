package eventsink;

/** Takes events one at a time. */
public interface EventHandler {
    void handle(Event event);
}
