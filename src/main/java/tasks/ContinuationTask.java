/*
 * Acts both as the listener a finished task dispatches to and as the callbacks that settle the
 * completer. dispatch posts a ContinuationRunnable that holds this object and the task. That gives
 * the runnable the continuation and these three callbacks.
 */
package tasks;

import androidx.annotation.NonNull;

import com.android.billingclient.api.ContinuationRunnable;

import java.util.concurrent.Executor;

/**
 * Hands each finished task to ContinuationRunnable on the executor and forwards success, failure or cancellation
 * to the completer as is.
 */
public final class ContinuationTask<TResult, TContinuationResult> implements ResultCallback<TContinuationResult>, FailureCallback, CanceledCallback, Listener {
    public final Executor executor;
    public final TaskContinuation continuation;
    public final CompletableTask completer;

    @Override
    public final void dispatch(@NonNull TaskResult task) {
        this.executor.execute(new ContinuationRunnable(this, task, 6, null));
    }

    @Override
    public final void onCanceled() {
        this.completer.setCanceled();
    }

    @Override
    public final void clear() {
        // clear throws on every call, so once this listener is added it cannot be detached.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        this.completer.setResult(result);
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        this.completer.setException(e);
    }

    public ContinuationTask(@NonNull Executor executor, @NonNull TaskContinuation continuation, @NonNull CompletableTask completer) {
        this.executor = executor;
        this.continuation = continuation;
        this.completer = completer;
    }
}
