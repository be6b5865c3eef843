package concurrent;

/**
 * The Runner that completes a ListenableTask; this$0 is that task (the field keeps the shrunk code's name).
 */
public final class ListenableTask$Completer implements ListenableTask.Runner {
    public final ListenableTask<Object> this$0;

    public ListenableTask$Completer(ListenableTask<Object> task) {
        this$0 = task;
    }

    /** Completes the task with error; false when it was already complete. */
    public boolean setException(Throwable error) {
        return this$0.completeExceptionally(error);
    }
}
