package handlers;

import tasks.CanceledListener;
import tasks.ResultCallback;
import tasks.TaskResult;

/** Posted by CanceledListener for a canceled task: hands value to the listener if it is still set. */
public final class CanceledRunnable implements Runnable {
    private final CanceledListener owner;
    private final TaskResult task;
    private final int kind;
    private final Object value;

    public CanceledRunnable(CanceledListener owner, TaskResult task, int kind, Object value) {
        this.owner = owner;
        this.task = task;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        synchronized (owner.lock) {
            ResultCallback listener = owner.listener;
            if (listener != null) {
                listener.onSuccess(value);
            }
        }
    }
}
