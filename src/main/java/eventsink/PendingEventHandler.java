package eventsink;

/** The handler used until the real one is ready: it drops what it is given. */
public class PendingEventHandler implements EventHandler {
    @Override
    public void handle(Event event) {
    }
}
