/*
 * Serves as a task listener and as the success, failure and cancel callbacks, which pass outcomes
 * straight to the completer. mode decides the number given to the posted DispatchRunnable: 4 for
 * mode 0 and 5 for any other mode.
 */
package tasks;

import androidx.annotation.NonNull;

import dispatch.DispatchRunnable;

import java.util.concurrent.Executor;

public final class TaskDispatcher implements Listener, ResultCallback, FailureCallback, CanceledCallback {
    public final int mode;

    public final Executor executor;
    public final Object result;
    public final CompletableTask completer;

    @Override
    public final void dispatch(@NonNull TaskResult task) {
        switch (mode) {
            case 0:
                this.executor.execute(new DispatchRunnable(this, task, 4));
                return;
            default:
                this.executor.execute(new DispatchRunnable(this, task, 5));
                return;
        }
    }

    @Override
    public final void onCanceled() {
        this.completer.setCanceled();
    }

    @Override
    public final void clear() {
        // Both branches throw, so clear is unsupported in every mode and this listener cannot be
        // detached.
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        this.completer.setResult(result);
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        this.completer.setException(e);
    }

    public TaskDispatcher(Executor executor, Object result, CompletableTask completer, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.result = result;
        this.completer = completer;
    }
}
