/*
 * Keeps a task's outcome behind one lock. The first of setResult, setException or setCanceled
 * marks the task completed and fixes its outcome. The getters read under the same lock, so other
 * threads see the finished state.
 */
package tasks;

/** A task completed from outside: once by a result, an exception or a cancel; later calls are ignored. */
public class CompletableTask<TResult> implements TaskResult<TResult> {
    private final Object lock = new Object();
    private boolean completed;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    public final void setResult(TResult result) {
        synchronized (lock) {
            // A second setter call changes nothing; for example, setException after setResult
            // keeps the result and leaves the exception null.
            if (!completed) {
                completed = true;
                this.result = result;
            }
        }
    }

    public final void setException(Exception exception) {
        synchronized (lock) {
            if (!completed) {
                completed = true;
                this.exception = exception;
            }
        }
    }

    public final void setCanceled() {
        synchronized (lock) {
            if (!completed) {
                completed = true;
                canceled = true;
            }
        }
    }

    public final boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    @Override
    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // Success needs completion with no cancel and no exception. setResult(null) still
            // counts: completed is true and exception is null.
            return completed && !canceled && exception == null;
        }
    }

    @Override
    public final TResult getResult() {
        synchronized (lock) {
            // Stays null until setResult, and also after an exception or a cancel.
            return result;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }
}
