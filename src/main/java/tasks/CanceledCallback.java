package tasks;

import com.google.android.gms.tasks.OnCanceledListener;

/** Told when a task is canceled (Play services' OnCanceledListener). */
public interface CanceledCallback extends OnCanceledListener {
}
