package app.ui

import android.app.Activity
import android.content.DialogInterface

/** A dialog button that closes the screen behind the dialog. */
class ExitDialogListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
