package com.android.billingclient.api;

import com.google.android.gms.tasks.OnSuccessListener;

import tasks.ListenerRegistration;
import tasks.TaskResult;

/** Posted by ListenerRegistration for a finished task: hands the task to the listener if it is still set. */
public final class ListenerSuccessRunnable implements Runnable {
    private final ListenerRegistration owner;
    private final TaskResult task;
    private final int kind;
    private final Object value;

    public ListenerSuccessRunnable(ListenerRegistration owner, TaskResult task, int kind, Object value) {
        this.owner = owner;
        this.task = task;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        synchronized (owner.lock) {
            OnSuccessListener listener = owner.listener;
            if (listener != null) {
                listener.onSuccess(task);
            }
        }
    }
}
