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

    /** The Runner that completes a ListenableTask; task is that task. */
    public static final class Completer implements Runner {
        public final ListenableTask<Object> task;

        public Completer(ListenableTask<Object> task) {
            this.task = task;
        }

        /** Completes the task with error; false when it was already complete. */
        public boolean setException(Throwable error) {
            return task.completeExceptionally(error);
        }
    }
}
