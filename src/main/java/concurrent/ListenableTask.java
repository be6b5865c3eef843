package concurrent;

import java.util.concurrent.CompletableFuture;

/**
 * A future whose outcome is given from outside: set completes it with a value, its Completer with a failure.
 */
public class ListenableTask<V> extends CompletableFuture<V> {
    /** Completes the task with value; false when it was already complete. */
    public boolean set(V value) {
        return complete(value);
    }

    /** What runs a task's work and reports how it ended. */
    public interface Runner {
    }
}
