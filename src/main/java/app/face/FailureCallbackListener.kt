package app.face

import com.google.android.gms.tasks.OnFailureListener

/** Runs onError when the task fails; the exception itself is not looked at. */
class FailureCallbackListener(private val onError: () -> Unit) : OnFailureListener {
    override fun onFailure(e: Exception) {
        onError()
    }
}
