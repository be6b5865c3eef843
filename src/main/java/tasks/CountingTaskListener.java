/*
 * Combines a fixed number of tasks into one completer. Each task reports success, failure or
 * cancellation. Every report bumps its counter under one lock and then checks whether all total
 * reports have arrived. Only then is the completer settled, and never with a result value.
 */
package tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutionException;

import javax.annotation.concurrent.GuardedBy;

public final class CountingTaskListener<T> implements ResultListener<T> {
    public final Object lock = new Object();
    public final int total;
    @GuardedBy("lock")
    public int successCount;
    @GuardedBy("lock")
    public int failureCount;
    @GuardedBy("lock")
    public int cancelCount;
    @GuardedBy("lock")
    public Exception exception;
    public final CompletableTask completer;
    @GuardedBy("lock")
    public boolean cancelled;

    // Completes the combined task once every underlying task has reported back.
    @GuardedBy("lock")
    public final void checkCompletion() {
        // Equality holds on the report that brings the sum to total. Later reports push the sum
        // past total, so this check settles the completer at most once. Failure wins over cancel:
        // with total 3 and one report of each kind, the result is an ExecutionException, "1 out of
        // 3 underlying tasks failed".
        if (this.successCount + this.failureCount + this.cancelCount == this.total) {
            Exception exception = this.exception;
            if (exception != null) {
                this.completer.setException(new ExecutionException(this.failureCount + " out of " + this.total + " underlying tasks failed", exception));
            } else if (this.cancelled) {
                this.completer.setCanceled();
            } else {
                this.completer.setResult(null);
            }
        }

    }

    @Override
    public final void onCanceled() {
        synchronized(this.lock) {
            ++this.cancelCount;
            this.cancelled = true;
            checkCompletion();
        }
    }

    @Override
    public final void onSuccess(T result) {
        synchronized(this.lock) {
            ++this.successCount;
            this.checkCompletion();
        }
    }

    @Override
    public final void onFailure(@NonNull Exception exception) {
        synchronized(this.lock) {
            ++this.failureCount;
            // Each failure overwrites the stored exception, so the cause attached above is the
            // latest failure.
            this.exception = exception;
            this.checkCompletion();
        }
    }

    public CountingTaskListener(int total, CompletableTask completer) {
        this.total = total;
        this.completer = completer;
    }
}
