/*
 * Dismisses the dialog, then reports a click on tvReset to the listener, so the listener runs with
 * the dialog already closed.
 */
package app.ui

import android.app.Dialog
import android.view.View
import android.widget.TextView

class ResetTextClickFirstAction(
    private val dialog: Dialog,
    private val listener: View.OnClickListener,
    private val tvReset: TextView
) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
        listener.onClick(tvReset)
    }
}
