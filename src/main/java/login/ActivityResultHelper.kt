package login

import android.app.Activity
import android.content.Intent
import app.splash.LoginDialog
import app.ui.DevLog
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.qb.camera.App

/**
 * Google login for a screen: the login dialog, then Google sign-in started for request code 1; the
 * screen hands the result back to handleSignInResult (code 1) or handleResult (codes 2 and 3),
 * which pass the account's token on.
 */
class ActivityResultHelper {
    var signInClient: SignInClient? = null

    private var dialog: LoginDialog? = null

    /** Shows the login dialog over the current activity; onDismiss restores the screen when it goes, closed or used. */
    fun googleLogin(loginCode: Int, onDismiss: () -> Unit, onShow: (LoginDialog) -> Unit) {
        val activity: Activity = App.getInstance().activityRef?.get() ?: return
        DevLog.info("login requested, code $loginCode")
        val loginDialog = LoginDialog(activity, {
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
            activity.startActivityForResult(GoogleSignIn.getClient(activity, options).signInIntent, 1)
        }, onDismiss, onDismiss)
        dialog = loginDialog
        loginDialog.show()
        onShow(loginDialog)
    }

    fun showLoginDialog(loginCode: Int, onDismiss: () -> Unit, onShow: (LoginDialog) -> Unit) =
        googleLogin(loginCode, onDismiss, onShow)

    /** The login is done: the dialog goes without calling its callbacks. */
    fun onConsumedLogin(loginCode: Int) {
        dialog?.let { if (it.isShowing) it.agreed = true; it.dismiss() }
        dialog = null
    }

    fun dismissDialog(loginCode: Int) = onConsumedLogin(loginCode)

    fun clear(loginCode: Int) = onConsumedLogin(loginCode)

    /** Google sign-in's result: the account's token, if the user signed in. */
    fun handleSignInResult(data: Intent?, onToken: (String) -> Unit) {
        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            (account?.idToken ?: account?.id)?.let(onToken)
        } catch (e: ApiException) {
            DevLog.error("google sign-in failed: ${e.statusCode}")
        }
    }

    /** One Tap sign-in's result: the credential's Google id token. */
    fun handleResult(data: Intent?, onToken: (String) -> Unit) {
        try {
            val client = signInClient ?: Identity.getSignInClient(App.getInstance()).also { signInClient = it }
            client.getSignInCredentialFromIntent(data).googleIdToken?.let(onToken)
        } catch (e: ApiException) {
            DevLog.error("one tap sign-in failed: ${e.statusCode}")
        }
    }

    fun handleLoginResult(data: Intent?, onToken: (String) -> Unit) = handleResult(data, onToken)
}
