package tasks;

/** The continuation a ContinuationTask was made with. */
public interface TaskContinuation {
}
