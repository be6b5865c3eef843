package tasks;

/** A task's outcome as its listeners read it. */
public interface TaskResult<TResult> {
    boolean isCanceled();

    boolean isSuccessful();

    TResult getResult();

    Exception getException();
}
