package app.media;

/** Makes a new, empty store. */
public interface StoreFactory {
    Object newStore();
}
