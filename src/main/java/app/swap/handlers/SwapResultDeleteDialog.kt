/*
 * Shows the delete confirmation dialog on SwapFaceResultActivity. It reports finish button 3 and
 * inflates the confirm layout into an AlertDialog. The confirm view is wired to
 * DelProductionConfirmAction with a SwapResultDeleteConfirm built from the activity. The cancel
 * view is wired to DismissOnlyAction.
 */
package app.swap.handlers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import coroutine.internal.setClickAction as setClickOnceAction
import app.ui.DelProductionConfirmAction
import app.ui.DismissOnlyAction
import com.gdic.wecam.android.R
import com.qb.camera.databinding.DialogDelProductionConfirmBinding
import com.qb.camera.module.swap.ui.SwapFaceResultActivity

class SwapResultDeleteDialog(private val activity: SwapFaceResultActivity) : () -> Unit {

    override fun invoke() {
        activity.reportFinishButton(3) // 删除按钮

        val onConfirm = SwapResultDeleteConfirm(activity)
        val dialogBinding =
            DialogDelProductionConfirmBinding.inflate(LayoutInflater.from(activity))
        val dialog =
            AlertDialog.Builder(activity, R.style.DialogTheme).setView(dialogBinding.root)
                .create()
        // Clearing the default padding and setting MATCH_PARENT width with WRAP_CONTENT height
        // makes the dialog span the window horizontally.
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialogBinding.tvSure.setClickOnceAction(
            DelProductionConfirmAction(
                dialog,
                onConfirm,
                dialogBinding
            )
        )

        dialogBinding.tvCancel.setClickOnceAction(DismissOnlyAction(dialog))

        // Outside touches do not dismiss it, but the dialog stays cancelable, so back still closes
        // it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
