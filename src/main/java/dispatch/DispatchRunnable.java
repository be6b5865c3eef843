/*
 * Calls exactly one of the owner's three callbacks for a finished task, on whichever thread the
 * runnable was posted to.
 */
package dispatch;

import tasks.TaskDispatcher;
import tasks.TaskResult;

/** Posted by TaskDispatcher for a finished task: forwards its outcome to the TaskDispatcher. */
public final class DispatchRunnable implements Runnable {
    private final TaskDispatcher owner;
    private final TaskResult task;
    private final int kind;

    public DispatchRunnable(TaskDispatcher owner, TaskResult task, int kind) {
        this.owner = owner;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Cancellation is checked first, so a cancelled task never reaches onSuccess or onFailure.
        // Any task that is neither cancelled nor successful counts as a failure.
        if (task.isCanceled()) {
            owner.onCanceled();
        } else if (task.isSuccessful()) {
            owner.onSuccess(task.getResult());
        } else {
            owner.onFailure(task.getException());
        }
    }
}
