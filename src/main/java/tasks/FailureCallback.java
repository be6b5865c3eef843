package tasks;

/** The failure listener under the name the task listeners use. */
public interface FailureCallback extends FailureListener {
}
