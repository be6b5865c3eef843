package tasks;

/** Told whichever way a task ends. */
public interface ResultListener<TResult> extends ResultCallback<TResult>, FailureCallback, CanceledCallback {
}
