package net.rallazo;

/** Told the outcome of a call run with CancelableCall.enqueue. */
public interface Callback<T> {
}
