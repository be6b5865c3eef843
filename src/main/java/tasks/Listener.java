/*
 * Contract for a task listener: dispatch receives the finished task, and clear detaches the
 * listener.
 */
package tasks;

import androidx.annotation.NonNull;

public interface Listener<TResult> {
    void dispatch(@NonNull TaskResult task);

    void clear();
}
