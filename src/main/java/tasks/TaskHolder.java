package tasks;

/**
 * Owns a fresh CompletableTask; isComplete reports that body's completion state.
 */
public final class TaskHolder {
    public final CompletableTask task = new CompletableTask<>();

    public final boolean isComplete() {
        return this.task.isCompleted();
    }
}
