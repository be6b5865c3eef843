/*
 * Wraps an AlertDialog as a no-argument function that dismisses it when invoked.
 */
package app.ui

import androidx.appcompat.app.AlertDialog

class AlertDismissAction(private val dialog: AlertDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
