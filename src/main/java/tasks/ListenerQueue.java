/*
 * Holds task listeners in a first-in, first-out queue that is created on first use, and hands a
 * finished task to them in order. Each listener is removed as it is dispatched, so it sees at most
 * one task.
 */
package tasks;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;

import javax.annotation.concurrent.GuardedBy;

public final class ListenerQueue {
    @GuardedBy("lock")
    public ArrayDeque queue;
    public final Object lock = new Object();
    @GuardedBy("lock")
    public boolean draining;

    public final void enqueue(@NonNull Listener listener) {
        synchronized(this.lock) {
            if (this.queue == null) {
                this.queue = new ArrayDeque<>();
            }

            this.queue.add(listener);

        }
    }

    // Hands the finished task to every queued listener; only one thread drains at a time.
    public final void drain(@NonNull TaskResult task) {
        synchronized(this.lock) {
            if (this.queue == null || this.draining) {
                return;
            }
            this.draining = true;
        }

        // dispatch runs outside the lock, so listeners added meanwhile are picked up by this same
        // loop. A drain called during this loop returns at once without delivering its task.
        while(true) {
            Listener listener;
            synchronized(this.lock) {
                listener = (Listener)this.queue.poll();
                if (listener == null) {
                    this.draining = false;
                    return;
                }
            }
            listener.dispatch(task);

        }
    }
}
