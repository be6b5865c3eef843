/*
 * Works with ListenerCancelRunnable, which it posts on the executor for canceled tasks. The null
 * check here and the runnable's own check both take the same lock. So a clear that lands between
 * posting and running still keeps onCanceled from being called.
 */
package tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * For a canceled task, posts a runnable that calls the listener's onCanceled. Every other
 * outcome is ignored.
 */
public final class ConditionalListener implements Listener {
    public final Object lock = new Object();
    @Nullable
    @GuardedBy("lock")
    public CanceledCallback listener;
    public final Executor executor;

    @Override
    public final void dispatch(@NonNull TaskResult task) {
        if (task.isCanceled()) {
            synchronized(this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            // Posting happens outside the lock, so an executor that runs tasks directly can run
            // the runnable, which takes this same lock, without nesting.
            this.executor.execute(new ListenerCancelRunnable(this));

        }

    }

    @Override
    public final void clear() {
        synchronized(this.lock) {
            this.listener = null;

        }
    }

    public ConditionalListener(@NonNull Executor executor, @NonNull CanceledCallback listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
