/*
 * Forwards a finished task's outcome to its ContinuationTask when run, choosing exactly one of
 * onCanceled, onSuccess with the result, or onFailure with the exception.
 */
package com.android.billingclient.api;

import tasks.ContinuationTask;
import tasks.TaskResult;

/** Posted by ContinuationTask for a finished task: forwards its outcome to the ContinuationTask. */
public final class ContinuationRunnable implements Runnable {
    private final ContinuationTask owner;
    private final TaskResult task;
    private final int kind;
    private final Object value;

    public ContinuationRunnable(ContinuationTask owner, TaskResult task, int kind, Object value) {
        this.owner = owner;
        this.task = task;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        // Cancellation is checked first, so a cancelled task goes to onCanceled, and only a task
        // that is neither cancelled nor successful reaches onFailure.
        if (task.isCanceled()) {
            owner.onCanceled();
        } else if (task.isSuccessful()) {
            owner.onSuccess(task.getResult());
        } else {
            owner.onFailure(task.getException());
        }
    }
}
