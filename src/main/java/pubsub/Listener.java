package pubsub;

/** Told of each event published to it. */
public interface Listener {
    void onEvent(Event event);
}
