package app.feature.ui

import android.app.Dialog
import android.content.Intent
import app.ui.DialogHelper
import com.qb.camera.module.hair.ui.HairPaintActivity
import com.qb.camera.module.home.ui.MainActivity

/**
 * The hair editor's leave-unsaved dialog: "exit" leaves (to the home screen when goHome), "save"
 * saves the composite.
 */
class ExitDialogCallback(private val activity: HairPaintActivity, private val goHome: Boolean) :
    DialogHelper.DialogListener {
    override fun onClose() {
    }

    override fun onCancel() {
        if (goHome) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
        activity.finish()
    }

    override fun onConfirm(dialog: Dialog) {
        dialog.dismiss()
        HairPaintActivity.saveComposite(activity)
    }
}
