/*
 * Builds and shows two AlertDialogs from inflated layouts: a titled dialog whose close, cancel and
 * confirm buttons report to a DialogListener, and a notice that can open this app's system
 * settings page. Clicks on both go through CoroutineUtils.setClickAction. Both dialogs ignore
 * touches outside. Each window is shown while unfocusable, gets immersive system UI flags on its
 * decor view, and is then made focusable again. showBaseDialog returns its dialog so the caller
 * can close it from onConfirm. The permission dialog is not returned.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.gdic.wecam.android.R
import com.luck.lib.camerax.R as CameraxR
import coroutine.internal.CoroutineUtils

object DialogHelper {

    /**
     * Callbacks for showBaseDialog. onClose and onCancel run after the dialog is already
     * dismissed. onConfirm receives the dialog while it is still open and must close it itself.
     */
    interface DialogListener {
        fun onClose()
        fun onCancel()
        fun onConfirm(dialog: Dialog)
    }


    fun showBaseDialog(
        context: Context?,
        title: String?,
        content: String?,
        cancel: String?,
        confirm: String?,
        listener: DialogListener
    ): Dialog {
        val view = View.inflate(context, R.layout.dialog_base, null)
        // A null context makes the !! throw before anything is shown. A null title, content,
        // cancel or confirm just leaves that text view empty.
        val dialog = AlertDialog.Builder(context!!, R.style.DialogTheme)
            .setView(view)
            .create()
        // The title and content views use ids from the camerax library's R class; if dialog_base
        // lacks them, the !! throws.
        view.findViewById<TextView>(CameraxR.id.titleTv)!!.text = title
        view.findViewById<TextView>(CameraxR.id.contentTv)!!.text = content

        val closeIv = view.findViewById<ImageView>(R.id.closeIv)!!
        CoroutineUtils.setClickAction(closeIv) {
            dialog.dismiss()
            listener.onClose()
        }

        view.findViewById<TextView>(R.id.cancelTv)!!.apply {
            text = cancel
            CoroutineUtils.setClickAction(this) {
                dialog.dismiss()
                listener.onCancel()
            }
        }

        view.findViewById<TextView>(R.id.confirmTv)!!.apply {
            text = confirm
            CoroutineUtils.setClickAction(this) {
                listener.onConfirm(dialog)
            }
        }


        // Back still cancels this dialog, and none of the DialogListener methods is called when it
        // does.
        dialog.setCanceledOnTouchOutside(false)
        // The window stays unfocusable during show() so it does not take focus before the
        // immersive flags below are applied; clearFlags restores focus afterwards, so keep the
        // order set, show, apply flags, clear.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        dialog.show()
        dialog.window!!.decorView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        )
        dialog.window!!.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )

        return dialog
    }


    fun showNoAccessPermissionDialog(activity: Activity) {
        // The root must be a LinearLayout that holds all four text views. A missing id throws
        // NullPointerException here, before the try block, so that error is not caught.
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_no_access_permission, null, false)
        // look up the required views; a missing one throws
        val tvCancel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCancel)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvCancel)}")
        // tvSubTitle and tvTitle are only checked to exist; their text is never set here.
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvSubTitle)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvSubTitle)}")
        val tvSure = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvSure)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvSure)}")
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvTitle)}")
        val root = view as LinearLayout
        // Any exception while building or showing the dialog is printed and swallowed, so the
        // caller gets no sign that nothing appeared.
        try {
            val dialog = AlertDialog.Builder(activity, R.style.DialogTheme)
                .setView(root)
                .create()
            CoroutineUtils.setClickAction(tvCancel) {
                dialog.dismiss()
            }
            CoroutineUtils.setClickAction(tvSure) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                // The settings screen's result goes back to the activity with request code 256.
                // The dialog is dismissed after the launch.
                activity.startActivityForResult(intent,256)
                dialog.dismiss()
            }
            // With both cancel options off, only tvCancel or tvSure can close this dialog.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            dialog.show()
            dialog.window!!.decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
            )
            dialog.window!!.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
