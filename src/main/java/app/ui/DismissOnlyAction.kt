/*
 * Wraps a Dialog as a no-argument function that only dismisses it.
 */
package app.ui

import android.app.Dialog

class DismissOnlyAction(
    private val dialog: Dialog
) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
    }
}
