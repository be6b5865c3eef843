package relay;

import java.util.ArrayList;
import java.util.List;

import events.BundleConsumer;
import eventsink.Event;
import eventsink.EventHandler;
import eventsink.PendingEventHandler;

/**
 * Passes events to its delegate; events given while the delegate is pending are kept in pending. Event bundles
 * go to bundleListener.
 */
public class EventRelay {
    public EventHandler delegate = new PendingEventHandler();
    public final List<Event> pending = new ArrayList<>();
    public BundleConsumer bundleListener;
}
