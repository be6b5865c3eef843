package com.android.billingclient.api;

import tasks.FailureCallback;
import tasks.FailedTaskListener;
import tasks.TaskResult;

/** Posted by FailedTaskListener for a failed task: hands the failure to the listener if it is still set. */
public final class ListenerFailureRunnable implements Runnable {
    private final FailedTaskListener owner;
    private final TaskResult task;
    private final int kind;

    public ListenerFailureRunnable(FailedTaskListener owner, TaskResult task, int kind) {
        this.owner = owner;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (owner.lock) {
            FailureCallback listener = owner.listener;
            if (listener != null) {
                listener.onFailure(task.getException());
            }
        }
    }
}
