/*
 * Runs on ConditionalListener's executor. It reads the listener again under the owner's lock, so a
 * cleared listener is skipped, and clear waits while onCanceled runs.
 */
package tasks;

public final class ListenerCancelRunnable implements Runnable {
    public final ConditionalListener owner;

    @Override
    public final void run() {
        synchronized(this.owner.lock) {
            CanceledCallback listener = this.owner.listener;
            if (listener != null) {
                listener.onCanceled();
            }

        }
    }

    public ListenerCancelRunnable(ConditionalListener owner) {
        this.owner = owner;
    }
}
