/*
 * A base activity for any binding and presenter that adds one reusable, non-cancelable loading
 * dialog.
 */
package com.qb.camera.module.base

import android.app.Dialog
import androidx.viewbinding.ViewBinding
import base.BasePresenter
import base.BaseView
import com.gdic.wecam.android.R
import com.melrelio.core.module.BaseActivity

/** The app's screens: BaseActivity with any binding and presenter, plus a loading dialog. */
abstract class BasicActivity : BaseActivity<ViewBinding, BaseView, BasePresenter<*>>() {
    private var loadingDialog: Dialog? = null

    fun showLoadingDialog() {
        // The dialog is built on the first call and reused on later ones.
        val dialog = loadingDialog ?: Dialog(this, R.style.DialogTheme).apply {
            setContentView(R.layout.dialog_loading)
            setCancelable(false)
        }
        loadingDialog = dialog
        // Skipped while the activity is finishing, and never shown twice.
        if (!isFinishing && !dialog.isShowing) {
            dialog.show()
        }
    }

    fun hideLoadingDialog() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }
}
