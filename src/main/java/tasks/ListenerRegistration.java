/*
 * Registers an OnSuccessListener with an executor. dispatch does not check the task's outcome
 * itself. While the listener is set, it posts a ListenerSuccessRunnable for every task. clear,
 * under the same lock, stops later posts.
 */
package tasks;

import androidx.annotation.NonNull;

import com.android.billingclient.api.ListenerSuccessRunnable;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class ListenerRegistration implements Listener {
    public final Object lock = new Object();
    public final Executor executor;
    @Nullable
    @GuardedBy("lock")
    public OnSuccessListener listener;

    @Override
    public final void dispatch(@NonNull TaskResult task) {
        synchronized(this.lock) {
            if (this.listener == null) {
                return;
            }
        }

        this.executor.execute(new ListenerSuccessRunnable(this, task, 5, null));
    }

    @Override
    public final void clear() {
        synchronized(this.lock) {
            this.listener = null;
        }
    }

    public ListenerRegistration(@NonNull Executor executor, @NonNull OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
