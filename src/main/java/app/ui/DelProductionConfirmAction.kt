package app.ui

import android.app.Dialog
import android.view.View
import com.qb.camera.databinding.DialogDelProductionConfirmBinding

class DelProductionConfirmAction(
    private val dialog: Dialog,
    private val listener: View.OnClickListener,
    private val binding: DialogDelProductionConfirmBinding
) : Function0<Unit> {
    /**
     * Dismisses first, then reports the click with binding.tvSure as the view.
     */
    override fun invoke() {
        dialog.dismiss()
        listener.onClick(binding.tvSure)
    }
}
