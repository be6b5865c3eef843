/*
 * Closes the dialog first and then passes tvReset to the listener as the clicked view; the
 * listener never sees an open dialog.
 */
package app.ui

import android.app.Dialog
import android.view.View
import android.widget.TextView

class ResetTextClickSecondAction(
    private val dialog: Dialog,
    private val listener: View.OnClickListener,
    private val tvReset: TextView
) : Function0<Unit> {
    override fun invoke() {
        dialog.dismiss()
        listener.onClick(tvReset)
    }
}
