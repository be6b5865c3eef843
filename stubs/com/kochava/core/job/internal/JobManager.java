// Stand-in for the Kochava SDK's internal job manager; d and e are the synthetic accessors the
// app/dispatch runnables call. Nothing in the app makes a JobManager, so they do nothing.
package com.kochava.core.job.internal;

import com.kochava.core.job.job.internal.JobApi;

public final class JobManager {
    private JobManager() {
    }

    public static void d(JobManager manager, JobApi job) {
    }

    public static void e(JobManager manager, String id) {
    }
}
