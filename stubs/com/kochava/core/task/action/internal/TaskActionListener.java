// Stand-in for the Kochava SDK's internal task callback, implemented by app/dispatch/ResultCallback.
package com.kochava.core.task.action.internal;

public interface TaskActionListener {
    void onTaskDoAction();
}
