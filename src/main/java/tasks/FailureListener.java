package tasks;

import com.google.android.gms.tasks.OnFailureListener;

/** Told when a task fails (Play services' OnFailureListener). */
public interface FailureListener extends OnFailureListener {
}
