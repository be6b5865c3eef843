package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

/** Told a task's result when it succeeds (Play services' OnSuccessListener). */
public interface ResultCallback<TResult> extends OnSuccessListener<TResult> {
}
