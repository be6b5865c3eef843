package pubsub;

/** Something published to the listeners that subscribed to it. */
public class Event {
}
