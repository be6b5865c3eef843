// Stand-in for a Kochava SDK internal type, named only by a cast in app/dispatch/RunnableDispatcher.
package com.kochava.core.job.job.internal;

public interface JobApi {
}
