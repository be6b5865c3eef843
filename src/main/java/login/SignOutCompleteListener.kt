package login

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Runs the action once a sign-out task is done. */
class SignOutCompleteListener(private val onSignedOut: () -> Unit) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        onSignedOut()
    }
}
