/*
 * Delivers only canceled outcomes. dispatch ignores any task that is not canceled. For a canceled
 * task, if a callback is still registered, it posts a CanceledRunnable on the executor. clear
 * drops the callback under the same lock, so dispatches after it post nothing.
 */
package tasks;

import androidx.annotation.NonNull;

import handlers.CanceledRunnable;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CanceledListener implements Listener {
    public final Object lock = new Object();
    public final Executor executor;
    @Nullable
    @GuardedBy("lock")
    public ResultCallback listener;

    @Override
    public final void dispatch(@NonNull TaskResult task) {
        if (task.isCanceled()) {
            synchronized(this.lock) {
                if (this.listener == null) {
                    return;
                }
            }

            this.executor.execute(new CanceledRunnable(this, task, 2, null));
        }

    }

    @Override
    public final void clear() {
        synchronized(this.lock) {
            this.listener = null;
        }
    }

    public CanceledListener(@NonNull Executor executor, @NonNull ResultCallback listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
