package tasks;

/**
 * Owns a fresh DownloadBody; isComplete reports that body's completion state.
 */
public final class TaskHolder {
    public final DownloadBody task = new DownloadBody<>();

    public final boolean isComplete() {
        return this.task.isCompleted();
    }
}
