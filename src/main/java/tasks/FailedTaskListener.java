/*
 * Delivers only failures. dispatch acts on a task that is neither canceled nor successful. If a
 * failure callback is still registered, it posts a ListenerFailureRunnable on the executor. clear
 * drops the callback under the lock shared with that check, after which failed tasks post nothing.
 */
package tasks;

import androidx.annotation.NonNull;

import com.android.billingclient.api.ListenerFailureRunnable;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class FailedTaskListener implements Listener {
    public final Object lock = new Object();
    public final Executor executor;
    @Nullable
    @GuardedBy("lock")
    public FailureCallback listener;

    @Override
    public final void dispatch(@NonNull TaskResult task) {
        if (!task.isCanceled() && !task.isSuccessful()) {
            synchronized(this.lock) {
                if (this.listener == null) {
                    return;
                }
            }

            this.executor.execute(new ListenerFailureRunnable(this, task, 4));
        }

    }

    @Override
    public final void clear() {
        synchronized(this.lock) {
            this.listener = null;
        }
    }

    public FailedTaskListener(@NonNull Executor executor, @NonNull FailureCallback listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
