/*
 * Dismisses the dialog without consent, so it reports a cancel.
 */
package app.splash

class CloseClickAction(val dialog: LoginDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
