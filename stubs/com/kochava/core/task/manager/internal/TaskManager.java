// Stand-in for the Kochava SDK's internal task manager; a is the synthetic accessor app/dispatch/TaskRunnable
// calls. Nothing in the app makes a TaskManager, so it does nothing.
package com.kochava.core.task.manager.internal;

public final class TaskManager {
    private TaskManager() {
    }

    public static void a(TaskManager manager, Runnable runnable) {
    }
}
