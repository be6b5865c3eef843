// Stand-in for a Kochava SDK internal job; f is the synthetic accessor app/dispatch/ResultCallback calls.
// Nothing in the app makes a Kochava job, so f is never reached with one and does nothing.
package com.kochava.core.job.job.internal;

public abstract class Job implements JobApi {

    public static void f(Job job) {
    }
}
