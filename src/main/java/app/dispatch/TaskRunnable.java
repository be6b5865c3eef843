/*
 * Runs one of six deferred actions chosen by kind, casting first and second to that case's types.
 * It can finish a scheduler job, notify a listener of an event, or run a runnable and complete its
 * future. Otherwise it passes its two values to JobManager.e, TaskManager.a or
 * AdvertisingProvider.a.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.kochava.core.job.internal.JobManager;
import com.kochava.core.task.manager.internal.TaskManager;
import com.qonversion.android.sdk.internal.AdvertisingProvider;

import concurrent.ListenableTask;

import java.util.Map;

import pubsub.Event;
import pubsub.Listener;

/**
 * kind decides how first and second are cast. Any kind outside 1–5 falls to the advertising
 * lookup.
 */
public final class TaskRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public TaskRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                {
                    JobService service = (JobInfoSchedulerService) first;
                    JobParameters params = (JobParameters) second;
                    // Passing false tells the system the job does not need to be rescheduled.
                    service.jobFinished(params, false);
                    return;
                }
            case 2:
                {
                    // The listener is the entry's key, and the entry's value is not used.
                    Map.Entry entry = (Map.Entry) first;
                    Event event = (Event) second;
                    ((Listener) entry.getKey()).onEvent(event);
                    return;
                }
            case 3:
                {
                    Runnable runnable = (Runnable) first;
                    ListenableTask.Runner runner = (ListenableTask.Runner) second;
                    // Success completes the future with null. Unlike RunnableDispatcher's kind 4,
                    // a failure here is only recorded on the completer, and run returns normally.
                    try {
                        runnable.run();
                        ((ListenableTask.Completer) runner).task.set(null);
                    } catch (Exception e) {
                        ((ListenableTask.Completer) runner).setException(e);
                    }
                    return;
                }
            case 4:
                JobManager.e((JobManager) first, (String) second);
                return;
            case 5:
                TaskManager.a((TaskManager) first, (Runnable) second);
                return;
            default:
                AdvertisingProvider.a((Context) first, (AdvertisingProvider.Callback) second);
                return;
        }
    }
}
