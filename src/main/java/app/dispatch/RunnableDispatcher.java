/*
 * Runs one of three deferred actions chosen by kind: deliver a location to a consumer, run a
 * runnable and report its failure to a completer, or pass a manager and job to JobManager.d.
 */
package app.dispatch;

import android.location.Location;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;

import com.kochava.core.job.internal.JobManager;
import com.kochava.core.job.job.internal.JobApi;

import concurrent.ListenableTask;

import java.util.List;

/**
 * kind decides how first and second are cast. Any kind other than 2 and 4 is treated as a JobManager job.
 */
public final class RunnableDispatcher implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public RunnableDispatcher(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // The library's hidden lambda accessor hands the location to the consumer.
                ((Consumer) first).accept((Location) second);
                return;
            case 4:
                {
                    Runnable runnable = (Runnable) first;
                    ListenableTask.Runner runner = (ListenableTask.Runner) second;
                    // A failure is recorded on the completer and also rethrown, so the thread
                    // running this sees it too. On success nothing is set on the completer.
                    try {
                        runnable.run();
                        return;
                    } catch (Exception e) {
                        ((ListenableTask.Completer) runner).setException(e);
                        throw e;
                    }
                }
            default:
                // first must be a JobManager and second a JobApi.
                JobManager.d((JobManager) first, (JobApi) second);
                return;
        }
    }
}
