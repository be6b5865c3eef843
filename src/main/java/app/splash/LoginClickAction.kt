/*
 * Sets consent first so dismiss calls onAgreed, then runs onLoginClick.
 */
package app.splash

class LoginClickAction(val dialog: LoginDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.agreed = true
        dialog.dismiss()
        dialog.onLoginClick()
    }
}
